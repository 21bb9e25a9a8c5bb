package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Stand-in for the runtime library's MWComponentInstance: the base of a
 * component class, holding the runtime its calls go to.
 */
public class MWComponentInstance<T> implements Disposable
{
    protected final MWMCR fMCR;

    public MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    @Override
    public void dispose()
    {
        fMCR.dispose();
    }
}
