package mySum;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The MySumMCRFactory class provides a means to create the
 * MATLAB Component Runtime memory context for the mySum
 * class.
 */
public class MySumMCRFactory
{
    // Component id of the CTF archive
    private static final String sComponentId =
        "mySum_D0791B0465B11F4DD53467F76F0F82C0";
        
    // Component name
    private static final String sComponentName =
        "mySum";
        
    // Component options
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE,
                               new MWCtfClassLoaderSource(MySumMCRFactory.class));
        
    /**
     * Private constructor; this class only offers static factory methods.
     */
    private MySumMCRFactory()
    {
        // Never called.
    }
    
    /**
     * Creates a new MATLAB Component Runtime (MCR) instance using the
     * specified options.
     * @param options Options to associate with the MCR.
     * @exception MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance(MWComponentOptions options) throws MWException
    {
        // Calling getCtfSource first means null options throw NullPointerException. When the
        // caller's options name no CTF source, new options are built from them with the default
        // class-loader source, rather than setting a source on the caller's object.
        if (null == options.getCtfSource()) {
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(options, MySumMCRFactory.class, sComponentName, sComponentId,
                                 new int[]{ 9,0,0 });
    }
    
    /**
     * Creates a new MATLAB Component Runtime (MCR) instance using the
     * default options.
     * @exception MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The default options always carry a class-loader CTF source, so the null-source branch
        // above is skipped on this path.
        return newInstance(sDefaultComponentOptions);
    }
}
