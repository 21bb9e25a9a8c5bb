package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the runtime library's MWCtfDirectorySource: reads the CTF
 * archive from a folder.
 */
public class MWCtfDirectorySource extends MWCtfSource
{
    private final String fDirectory;

    public MWCtfDirectorySource(String directory)
    {
        fDirectory = directory;
    }

    @Override
    public InputStream open(String componentName) throws IOException
    {
        return new FileInputStream(new File(fDirectory, componentName + ".ctf"));
    }
}
