package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * Stand-in for the runtime library's MWCtfExtractLocation: the folder the
 * CTF archive is extracted to.
 */
public class MWCtfExtractLocation
{
    /**
     * Extracts to a folder named for the component id under java.io.tmpdir.
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    // Folder to extract to; null for the cache
    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /**
     * Returns the folder to extract the archive of the given component to.
     */
    public File getDirectory(String componentId)
    {
        return null == fPath ? new File(System.getProperty("java.io.tmpdir"), componentId)
                             : new File(fPath);
    }
}
