package com.mathworks.toolbox.javabuilder;

/**
 * Stand-in for the runtime library's MWComponentOptions: where a component's
 * CTF archive is read from and extracted to.
 */
public class MWComponentOptions
{
    private final MWCtfExtractLocation fExtractLocation;

    // null when not named
    private MWCtfSource fCtfSource;

    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource)
    {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /**
     * Constructs a copy of the given options.
     */
    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fExtractLocation, options.fCtfSource);
    }

    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }
}
