package com.torvevia.multidimensional.data.tom;
import com.torvevia.multidimensional.data.tom.mdx.types.Dimension;
import com.torvevia.multidimensional.data.tom.mdx.types.DimensionList;
import com.torvevia.multidimensional.data.tom.mdx.types.Hierarchy;
import com.torvevia.multidimensional.data.tom.mdx.types.Level;
import com.torvevia.multidimensional.data.tom.mdx.types.Literal;
import com.torvevia.multidimensional.data.tom.mdx.types.MDXQuery;
import com.torvevia.multidimensional.data.tom.mdx.types.MemberExpression;
import com.torvevia.multidimensional.data.tom.mdx.types.OrderFlag;
import com.torvevia.multidimensional.data.tom.mdx.types.ScalarType;
import com.torvevia.multidimensional.data.tom.mdx.types.SetExpression;

public class MDXPrinter {

  /** debug tracing methods */
  protected void trace(boolean debug,String str, SetExpression set) {
    if (!debug)
      return;
System.out.println(str + print(set));
  }

  protected void trace(boolean debug,String str, MDXQuery q) {
    if (!debug)
      return;
System.out.println(str + print(q));
  }

  /** printing methods for sub-elements */

  /** printing out order flags */
  public String print(OrderFlag source) { { /* unamed block */{ /* unamed block */if ( tom_is_sort_OrderFlag(source) ) {if ( tom_is_fun_sym_ASC((( OrderFlag )source)) ) {return "ASC";}}}{ /* unamed block */if ( tom_is_sort_OrderFlag(source) ) {if ( tom_is_fun_sym_DESC((( OrderFlag )source)) ) {return "DESC";}}}{ /* unamed block */if ( tom_is_sort_OrderFlag(source) ) {if ( tom_is_fun_sym_BASC((( OrderFlag )source)) ) {return "BASC";}}}{ /* unamed block */if ( tom_is_sort_OrderFlag(source) ) {if ( tom_is_fun_sym_BDESC((( OrderFlag )source)) ) {return "BDESC";}}}}

    throw new RuntimeException("MDXPrinter unexpected order flag error " + source.toString());
  }

  /** print dimension list, comma separated
   */
  public String print(DimensionList source) {
    String result = "";
    { /* unamed block */{ /* unamed block */if ( tom_is_sort_DimensionList(source) ) {if ( tom_is_fun_sym_DimensionList((( DimensionList )source)) ) {DimensionList  tom_match9_1= (( DimensionList )source) ;if ( tom_is_empty_DimensionList_DimensionList(tom_match9_1) ) {{result = "";}}}}}{ /* unamed block */if ( tom_is_sort_DimensionList(source) ) {if ( tom_is_fun_sym_DimensionList((( DimensionList )source)) ) {DimensionList  tom_match9_4= (( DimensionList )source) ;DimensionList  tom_match9_3= tom_match9_4 ;do {if ( !(tom_is_empty_DimensionList_DimensionList(tom_match9_3)) ) {Dimension  tom_x= tom_get_head_DimensionList_DimensionList(tom_match9_3) ;tom_get_tail_DimensionList_DimensionList(tom_match9_3) ;
        if (result.length() > 0) {
          result = result + ", ";
        }
        result += print(tom_x);}if ( tom_is_empty_DimensionList_DimensionList(tom_match9_3) ) {tom_match9_3=tom_match9_4;} else {tom_match9_3= tom_get_tail_DimensionList_DimensionList(tom_match9_3);}} while ( !(tom_equal_term_DimensionList(tom_match9_3, tom_match9_4)) );}}}}
    return result;
  }

  /** print a dimension */
  public String print(Dimension source) {{ /* unamed block */if ( tom_is_sort_Dimension(source) ) {if ( tom_is_fun_sym_Dimension((( Dimension )source)) ) {{String  tom_name= tom_get_slot_Dimension_name((( Dimension )source)) ;{return tom_name;}}}}}{ /* unamed block */if ( tom_is_sort_Dimension(source) ) {if ( tom_is_fun_sym_MemberDimension((( Dimension )source)) ) {{MemberExpression  tom_member= tom_get_slot_MemberDimension_member((( Dimension )source)) ;{return print(tom_member) + ".dimension";}}}}}

    throw new RuntimeException("MDXPrinter unexpected dimension error " + source.toString());
  }

  /** print a hierarchy */
  public String print(Hierarchy source) {{ /* unamed block */if ( tom_is_sort_Hierarchy(source) ) {if ( tom_is_fun_sym_Hierarchy((( Hierarchy )source)) ) {{String  tom_name= tom_get_slot_Hierarchy_name((( Hierarchy )source)) ;{return tom_name;}}}}}{ /* unamed block */if ( tom_is_sort_Hierarchy(source) ) {if ( tom_is_fun_sym_MemberHierarchy((( Hierarchy )source)) ) {{MemberExpression  tom_member= tom_get_slot_MemberHierarchy_member((( Hierarchy )source)) ;{return print(tom_member) + ".Hierarchy";}}}}}

    throw new RuntimeException("MDXPrinter unexpected hierarchy error " + source.toString());
  }

  /** print a level */
  public String print(Level source) {{ /* unamed block */if ( tom_is_sort_Level(source) ) {if ( tom_is_fun_sym_Level((( Level )source)) ) {{String  tom_name= tom_get_slot_Level_name((( Level )source)) ;{return tom_name;}}}}}{ /* unamed block */if ( tom_is_sort_Level(source) ) {if ( tom_is_fun_sym_HierarchyLevel((( Level )source)) ) {{Hierarchy  tom_h= tom_get_slot_HierarchyLevel_hier((( Level )source)) ;{int  tom_num= tom_get_slot_HierarchyLevel_num((( Level )source)) ;{return print(tom_h) + ".Levels(" + tom_num + ")";}}}}}}{ /* unamed block */if ( tom_is_sort_Level(source) ) {if ( tom_is_fun_sym_MemberLevel((( Level )source)) ) {{MemberExpression  tom_member= tom_get_slot_MemberLevel_m((( Level )source)) ;{return print(tom_member) + ".Level";}}}}}

    throw new RuntimeException("MDXPrinter unexpected level error " + source.toString());
  }

  /** print a literal */
  public static String print(Literal source) {{ /* unamed block */if ( tom_is_sort_Literal(source) ) {if ( tom_is_fun_sym_Literal((( Literal )source)) ) {{ScalarType  tom_type= tom_get_slot_Literal_type((( Literal )source)) ;{String  tom_content= tom_get_slot_Literal_value((( Literal )source)) ;{if ( tom_is_fun_sym_STRING_TYPE(tom_type) ) {return "\"" + tom_content + "\"";}}}}}}}{ /* unamed block */if ( tom_is_sort_Literal(source) ) {if ( tom_is_fun_sym_Literal((( Literal )source)) ) {{ScalarType  tom_type= tom_get_slot_Literal_type((( Literal )source)) ;{String  tom_content= tom_get_slot_Literal_value((( Literal )source)) ;{if ( tom_is_fun_sym_NUMERIC_TYPE(tom_type) ) {return tom_content;}}}}}}}

    throw new RuntimeException("MDXPrinter unexpected literal error " + source.toString());
  }
}
