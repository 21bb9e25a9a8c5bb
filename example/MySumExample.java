// Example: calls the mySum component directly, then through mysumRemote over Java RMI on localhost.
import com.mathworks.toolbox.javabuilder.MWException;
import mySum.mysum;
import mySum.mysumRemote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

public class MySumExample
{
    public static void main(String[] args) throws Exception
    {
        mysum component = new mysum();
        // The first argument is nargout: 1 asks for one output, so element 0 is 3 + 4 = 7.0, a
        // Double because the result is 1x1.
        System.out.println("mySum(3, 4) = " + component.mySum(1, 3, 4)[0]);
        // A 2x2 matrix plus 10 is not 1x1, so the output comes back as double[][] {{11, 12}, {13,
        // 14}}; hence the cast.
        System.out.println("mySum([1 2; 3 4], 10) = "
            + Arrays.deepToString((double[][]) component.mySum(1, new double[][]{ { 1, 2 }, { 3, 4 } }, 10)[0]));

        // The host's part: serve the instance as mysumRemote, each call handed to mysum's method
        mysumRemote served = (mysumRemote) Proxy.newProxyInstance(mysumRemote.class.getClassLoader(),
            new Class<?>[]{ mysumRemote.class }, (proxy, method, callArgs) -> {
                try {
                    // This finds mysum's public method with the same name and parameter types as
                    // the called interface method, so every mysumRemote method needs such a match
                    // or the call fails.
                    return mysum.class.getMethod(method.getName(), method.getParameterTypes())
                        .invoke(component, callArgs);
                } catch (InvocationTargetException e) {
                    // This unwraps the reflection wrapper so that the client gets a
                    // RemoteException carrying the component's own error.
                    throw new RemoteException("mysum failed", e.getCause());
                }
            });
        // This starts a registry inside this JVM on port 1099 and fails if that port is already
        // taken.
        Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
        // Port 0 exports the object on any free port, and rebind replaces any earlier binding
        // under the same name.
        registry.rebind("mysum", UnicastRemoteObject.exportObject(served, 0));

        // The client's part
        mysumRemote remote = (mysumRemote) LocateRegistry.getRegistry("localhost").lookup("mysum");
        System.out.println("over RMI, mySum(5, 6) = " + remote.mySum(1, 5, 6)[0]);
        // This call goes through the proxy to mysum.dispose, so it disposes the very component
        // that the host holds.
        remote.dispose();
        UnicastRemoteObject.unexportObject(served, true);
        UnicastRemoteObject.unexportObject(registry, true);

        // Because of the remote dispose, this direct call now throws MWException.
        try {
            component.mySum(1, 1, 2);
        } catch (MWException e) {
            System.out.println("after dispose over RMI: " + e.getMessage());
        }
    }
}
