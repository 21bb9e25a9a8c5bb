package mySum;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The mysumRemote interface is the remote interface for the mysum.
 */

public interface mysumRemote extends Poolable {
    /**
     * Provides the interface for calling the mySum 
     * M-function where the mySum M-function takes 2
     * input arguments and returns 1 output argument.  
     *
     * @param nargout Number of expected output arguments.
     * @param argsIn Array of input arguments.
     * 
     * @return Array of output arguments. 
     * @exception RemoteException
     */
    Object[] mySum(int nargout, Object... argsIn)
    throws RemoteException; 

    /**
     * Disposes of this instance of mysum, freeing native resources.
     * The object should not be used after calling dispose.
     * @exception RemoteException
     */
    void dispose() throws RemoteException;
}
