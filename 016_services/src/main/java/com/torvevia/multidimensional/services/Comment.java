/*
 * Immutable value for a cell comment: the constructor fixes author, date and text, the getters
 * only read them back, and toString(indent) passes them to ToStringHelper in the order author,
 * date, text.
 */
package com.torvevia.multidimensional.services;

/**
 * A comment on a cell: author, date and text.
 */
public class Comment implements Loggable
{
    private final String author;
    /**
     * The date is kept as the string passed in, with no parsing or format check.
     */
    private final String date;
    private final String text;

    public Comment(final String author, final String date, final String text)
    {
        this.author = author;
        this.date = date;
        this.text = text;
    }

    public String getAuthor()
    {
        return author;
    }

    public String getDate()
    {
        return date;
    }

    public String getText()
    {
        return text;
    }

    public String toString(final int indent)
    {
        final ToStringHelper helper = new ToStringHelper(Comment.class, indent);
        helper.addAttribute("author", author);
        helper.addAttribute("date", date);
        helper.addAttribute("text", text);
        return helper.getResult();
    }
}
