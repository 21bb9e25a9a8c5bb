package com.mathworks.toolbox.javabuilder;

/**
 * Stand-in for the runtime library's Disposable: an object that holds
 * resources until it is disposed.
 */
public interface Disposable
{
    void dispose();
}
