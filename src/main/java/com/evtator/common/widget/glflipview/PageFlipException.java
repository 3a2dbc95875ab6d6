/*
 * Checked exception for page-flip failures; each of the four constructors only forwards its
 * message and cause to the matching Exception constructor.
 */
package com.evtator.common.widget.glflipview;

public class PageFlipException extends Exception
{

    public PageFlipException()
    {
        super();
    }

    public PageFlipException(String msg)
    {
        super(msg);
    }

    public PageFlipException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public PageFlipException(Throwable cause)
    {
        super(cause);
    }
}
