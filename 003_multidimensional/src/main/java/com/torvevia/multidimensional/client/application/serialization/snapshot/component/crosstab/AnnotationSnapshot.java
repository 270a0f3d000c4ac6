package com.torvevia.multidimensional.client.application.serialization.snapshot.component.crosstab;

import com.torvevia.multidimensional.client.application.serialization.snapshot.query.TupleSnapshot;

/**
 * Snapshot of a comment on a crosstab cell: text, the cell value, who wrote it and when, and the
 * tuple of the cell.
 */
public class AnnotationSnapshot
{
    private String text;
    private String cellValue;
    private String user;
    private String date;
    /**
     * The tuple is created with the snapshot and cannot be replaced. Callers fill it through
     * getTuple().getMembers().
     */
    private final TupleSnapshot tuple = TupleSnapshot.getInstance();

    /**
     * Protected so that subclasses can extend the snapshot; other code creates instances through
     * getInstance.
     */
    protected AnnotationSnapshot()
    {

    }

    /**
     * Creates an empty snapshot; every field keeps its default until its setter is called.
     */
    public static AnnotationSnapshot getInstance()
    {
        return new AnnotationSnapshot();
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getCellValue()
    {
        return cellValue;
    }

    public void setCellValue(String cellValue)
    {
        this.cellValue = cellValue;
    }

    public String getUser()
    {
        return user;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    /**
     * @return the tuple of the annotated cell: a live, never-null snapshot
     */
    public TupleSnapshot getTuple()
    {
        return tuple;
    }
}
