package mySum;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The mySum class wraps a call to the M-function mySum.
 */

public class mysum extends MWComponentInstance<mysum> {
    /**
     * Tracks all instances of this class so that disposeAllInstances
     * can dispose of them.
     */
    private static final Set<Disposable> sInstances =
        new HashSet<Disposable>();

    /**
     * Component's function signature information.
     */
    private static final MWFunctionSignature sMySumSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "mySum",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);

    /**
     * Internal constructor to perform actual construction.
     * @param mcr MATLAB Component Runtime instance to use for instance
     * @exception MWException An error has occurred during the function call.
     */
    private mysum(MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(mysum.class) {
            // The set is static and shared by every instance, so it is changed only under the
            // class lock, the same lock dispose and disposeAllInstances use.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the mySum class.
     * @exception MWException An error has occurred during the function call.
     */
    public mysum() throws MWException
    {
        // Each instance gets its own runtime from the factory, using the default CTF source and
        // cache extraction.
        this(MySumMCRFactory.newInstance());
    }

    /**
     * Returns MWComponentOptions whose CTF extract location and CTF
     * directory source are both set to the given path.
     * @param pathToComponentCTF Path to component CTF archive.
     * @return MWComponentOptions for the specified CTF archive.
     */
    private static MWComponentOptions getPathToComponentOptions(String pathToComponentCTF)
    {
        // The same path serves as both extraction location and CTF source, so the archive is
        // expected to be found where it is extracted.
        return new MWComponentOptions(
            new MWCtfExtractLocation(pathToComponentCTF),
            new MWCtfDirectorySource(pathToComponentCTF));
    }

    /**
     * Constructs a new instance of the mySum class to
     * use a specific path to find its CTF archive.
     * @param pathToComponentCTF Path to the location of the CTF archive for this component.
     * @exception MWException An error has occurred during the function call.
     */
    public mysum(String pathToComponentCTF) throws MWException
    {
        this(MySumMCRFactory.newInstance(
            getPathToComponentOptions(pathToComponentCTF)));
    }

    /**
     * Constructs a new instance of the mySum class to use
     * the given options for MCR creation.
     * @param opts The options to use when creating the MCR
     * @exception MWException An error has occurred during the function call.
     */
    public mysum(MWComponentOptions opts) throws MWException
    {
        this(MySumMCRFactory.newInstance(opts));
    }

    /**
     * Disposes of this instance of mySum, freeing native resources.
     * The object should not be used after calling dispose.
     */
    @Override
    public void dispose()
    {
        // The finally block drops this instance from the registry even when the runtime disposal
        // throws, so a failed dispose leaves no stale entry.
        try {
            super.dispose();
        } finally {
            synchronized(mysum.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Invokes the main function on the MATLAB Common Runtime.
     * @param argv The command-line arguments as
     * passed to the function command-line.
     */
    public static void main(String[] argv)
    {
        try {
            MWMCR mcr = MySumMCRFactory.newInstance();
            // Any Throwable from creating or running the runtime is printed rather than rethrown,
            // so main always returns normally.
            mcr.runMain( sMySumSignature, argv);
            mcr.dispose();
            } catch (Throwable t) {
                t.printStackTrace();
            }
    }

    /**
     * Disposes of all instances of mySum, freeing native
     * resources.  Any object referencing a disposed instance of mySum
     * should not call any further methods on that object.
     */
    public static void disposeAllInstances()
    {
        // Java monitors are reentrant, so each dispose call can take the class lock again while
        // this loop already holds it.
        synchronized(mysum.class) {
            // iterate over a copy, since dispose() removes from sInstances
            for (Disposable d : new ArrayList<Disposable>(sInstances))
                d.dispose();
            sInstances.clear();
        }
    }

   
    /**
     * Provides the standard interface for calling the mySum M-function
     * with 2 input arguments.  
     *
     * @param argsOut List to receive the output arguments.
     * @param argsIn List of input arguments.
     *
     * @exception MWException An error has occurred during the function call.
     */
    public void mySum(List argsOut, List argsIn) throws MWException
    {
        fMCR.invoke(argsOut, argsIn, sMySumSignature);
    }

    /**
     * Provides the standard interface for calling the mySum M-function
     * with 2 input arguments.  
     *
     * @param argsOut Array to receive the output arguments.
     * @param argsIn Array of input arguments.
     *
     * @exception MWException An error has occurred during the function call.
     */
    public void mySum(Object[] argsOut, Object[] argsIn) throws MWException
    {
        // Arrays.asList gives fixed-size lists that write through to the arrays, so outputs set by
        // the call land in argsOut. The list cannot grow, so argsOut needs a slot for each
        // expected output.
        fMCR.invoke(Arrays.asList(argsOut), Arrays.asList(argsIn), sMySumSignature);
    }
   
   


    /**
     * Provides the interface for calling the mySum 
     * M-function where the mySum M-function takes 2
     * input arguments and returns 1 output argument.  
     *
     * @param nargout Number of expected output arguments.
     * @param argsIn Array of input arguments.
     * @return Array of output arguments.
     *
     * @exception MWException An error has occurred during the function call.
     */
    public Object[] mySum(int nargout, Object... argsIn) throws MWException
    {
        // One slot per requested output, so nargout 1 gives a one-element array. A negative
        // nargout throws NegativeArraySizeException, and nargout 0 gives an empty result.
        Object[] result = new Object[nargout];
        fMCR.invoke(Arrays.asList(result),
                    MWMCR.getRhsCompat(argsIn, sMySumSignature),
                    sMySumSignature);
        return result;
    }


   
}
