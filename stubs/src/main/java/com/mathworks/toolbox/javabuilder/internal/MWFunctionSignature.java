package com.mathworks.toolbox.javabuilder.internal;

/**
 * Stand-in for the runtime library's MWFunctionSignature: the M-function a
 * call goes to. The argument counts are left to Octave, which checks them.
 */
public class MWFunctionSignature
{
    // Name of the M-function
    final String fName;

    /**
     * Constructs the signature of an M-function; only its name is kept.
     */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name,
                               int maxInputs, boolean hasVarargin)
    {
        fName = name;
    }
}
