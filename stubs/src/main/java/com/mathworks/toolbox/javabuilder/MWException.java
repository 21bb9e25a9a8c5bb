package com.mathworks.toolbox.javabuilder;

/**
 * Stand-in for the runtime library's MWException: an error raised while
 * creating a runtime or calling an M-function.
 */
public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
