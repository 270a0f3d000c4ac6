package com.torvevia.multidimensional.data.provider.queryview.formula.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaDefinition.FormulaSignatureElement;
import com.torvevia.multidimensionalDataProviderQueryviewFormulaLibrary.CalculationFunctionLibraryDocument;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The formula function library as loaded from xml/CalculationFunctionLibrary.xml. */
public class CalculationFunctionLibraryTest {

    @Test
    public void libraryIsLoadedFromItsXml() throws Exception {
        // the shipped file is valid against the schema the library types are generated from
        try (InputStream in = CalculationFunctionLibrary.class.getResourceAsStream("xml/CalculationFunctionLibrary.xml")) {
            // The shipped XML must validate against the schema the library types are generated
            // from. An invalid file would fail here before any lookup below.
            assertTrue(CalculationFunctionLibraryDocument.Factory.parse(in).validate());
        }

        // core: the built-in operators, per driver
        List<QvFormula.FormulaOperator> core = CalculationFunctionLibrary.getCoreFunctionLibrary().getProviderFormulas("ESSBASE11.X");
        // The core library holds the built-in operators, starting with SUMMATION.
        assertEquals(13, core.size());
        assertSame(QvFormula.FormulaOperator.SUMMATION, core.get(0));
        assertTrue(core.contains(QvFormula.FormulaOperator.PERCENT_A));

        // provider: custom operators with ids counting down, signature, category and description
        List<QvFormula.FormulaOperator> custom = CalculationFunctionLibrary.getProviderFunctionLibrary().getProviderFormulas("MSOLAP.4");
        // The list keeps the order of the XML. Custom ids count down from -1 in that order, so
        // index 3 gets id -4.
        assertEquals(Arrays.asList("PERCENTDIFFERENCE", "ROUND", "ROLLUP", "PRIORPERIOD", "PERIODSTODATE", "PARALLELPERIOD",
            "CUSTOMGROUP"), names(custom));
        QvFormula.FormulaOperator priorPeriod = custom.get(3);
        assertEquals(-4, priorPeriod.getId());
        assertEquals(Arrays.asList(FormulaSignatureElement.KEYFIGURE, FormulaSignatureElement.HIERARCHY, FormulaSignatureElement.NUMBER),
            priorPeriod.getDefinition().getSignature());
        // The argument count equals the length of the signature.
        assertEquals(3, priorPeriod.getDefinition().getNumberOfArguments());
        assertEquals("TIME_FUNCTIONS", priorPeriod.getFunctionType().getName());
        // Categories are shared instances from the lookup, so identity comparison holds for custom
        // categories too.
        assertSame(FormulaFunctionTypeLookup.getFormulaFunctionType("TIME_FUNCTIONS"), priorPeriod.getFunctionType());
        assertTrue(priorPeriod.getDescription().startsWith("The measure in the period"));
        // a built-in category is the BICS constant, not a custom one
        assertSame(QvFormula.FormulaFunctionType.PERCENTAGE_FUNCTIONS, custom.get(0).getFunctionType());

        // characteristic formulas get no measure-only (time) functions
        assertEquals(Arrays.asList("PERCENTDIFFERENCE", "ROUND", "ROLLUP", "CUSTOMGROUP"),
            names(CalculationFunctionLibrary.getNonMeasuresFunctionLibrary().getProviderFormulas("MSOLAP.4")));
        // a driver the library does not name has no functions
        assertTrue(CalculationFunctionLibrary.getProviderFunctionLibrary().getProviderFormulas("NoSuchDriver").isEmpty());
        // An unknown category yields null rather than a new custom category.
        assertNull(FormulaFunctionTypeLookup.getFormulaFunctionType("NO_SUCH_CATEGORY"));
    }

    private static List<String> names(List<QvFormula.FormulaOperator> operators) {
        List<String> names = new ArrayList<String>();
        for (QvFormula.FormulaOperator op : operators) {
            names.add(op.getName());
        }
        return names;
    }
}
