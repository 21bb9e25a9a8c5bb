package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the runtime library's MWCtfClassLoaderSource: reads the CTF
 * archive from the class path, next to the given class.
 */
public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    @Override
    public InputStream open(String componentName) throws IOException
    {
        InputStream in = fClass.getResourceAsStream(componentName + ".ctf");
        if (null == in) {
            throw new FileNotFoundException(componentName + ".ctf is not next to " + fClass.getName());
        }
        return in;
    }
}
