package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the runtime library's common type of CTF sources: where a
 * component's CTF archive, componentName.ctf, is read from.
 */
public abstract class MWCtfSource
{
    public abstract InputStream open(String componentName) throws IOException;
}
