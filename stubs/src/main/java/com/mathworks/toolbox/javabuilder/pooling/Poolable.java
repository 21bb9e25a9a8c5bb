package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
 * Stand-in for the runtime library's Poolable: the remote type that a
 * component's remote interface extends.
 */
public interface Poolable extends Remote
{
}
