package com.torvevia.multidimensional.data.parser;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonTokenStream;

import com.torvevia.multidimensional.data.tom.mdx.antlr.MDXLexer;
import com.torvevia.multidimensional.data.tom.mdx.antlr.MDXParser;

/**
 * Creates the parsers of MDX expression text.
 */
public class AntlrUtils
{
  private AntlrUtils()
  {
  }

  /**
   * A parser over the given text; call the rule of the expected kind (setExpression(),
   * scalarExpression(), logicalExpression(), tupleExpression()) to get its term.
   * @param text the MDX expression
   * @param tokenMatcher decides whether a name is a hierarchy or a level; may be null
   * @return the parser
   */
  public static MDXParser createParser(String text, TokenMatcher tokenMatcher)
  {
    // The lexer matches keywords through the folded stream, but the tokens keep the text as it was
    // written.
    MDXLexer lexer = new MDXLexer(new CaseInsensitiveStream(text));
    MDXParser parser = new MDXParser(new CommonTokenStream(lexer));
    parser.setTokenMatcher(tokenMatcher);
    return parser;
  }

  /**
   * MDX keywords ignore case: the lexer looks at the text upper-cased, while the tokens keep the
   * text as written.
   */
  private static class CaseInsensitiveStream extends ANTLRStringStream
  {
    CaseInsensitiveStream(String text)
    {
      super(text);
    }

    @Override
    public int LA(int i)
    {
      int c = super.LA(i);
      // EOF and the 0 character pass through unchanged, so the end of input is still seen; only
      // real characters are folded to upper case.
      return c == CharStream.EOF || c == 0 ? c : Character.toUpperCase(c);
    }
  }
}
