/*
 * Tests the generated mysum component end to end: every call is turned into M-code and run in
 * octave-cli, so these tests need octave-cli on the path. They cover main's printed answer, the
 * nargout and argsOut calling forms, reading the CTF archive from a folder or the class path,
 * disposal, and errors raised by the M-function. Each test builds its own instances, and fFolder
 * gives each test a fresh temporary folder to extract into.
 */
package mySum;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

/**
 * Tests the jobs of the mysum component, run in Octave through the runtime stand-in.
 */
public class mysumTest
{
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    @Test
    public void mainPrintsTheAnswerAndShowsTheFunctionsError() throws Exception
    {
        // The original streams are kept so that the finally block can restore them even if main
        // throws; otherwise later tests would print into these buffers.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream(), errors = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(printed, true));
            System.setErr(new PrintStream(errors, true));
            mysum.main(new String[]{ "3", "4" });
            // With only one argument, mySum fails in Octave, and the test expects main to report
            // this on System.err instead of throwing.
            mysum.main(new String[]{ "3" });
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // trim drops the line breaks around Octave's "ans = 7".
        assertEquals("ans = 7", printed.toString().trim());
        assertTrue(errors.toString(), errors.toString().contains("MWException: 'b' undefined"));
    }

    @Test
    public void returnsNargoutOutputs() throws MWException
    {
        mysum component = new mysum();
        assertArrayEquals(new Object[]{ 7.0 }, component.mySum(1, 3, 4));
        Object[] result = component.mySum(1, new double[][]{ { 1, 2 }, { 3, 4 } }, 10);
        assertArrayEquals(new double[][]{ { 11, 12 }, { 13, 14 } }, (double[][]) result[0]);
        // With nargout 0 the call runs without assigning outputs, so the result is an empty array.
        assertEquals(0, component.mySum(0, 3, 4).length);
    }

    @Test
    public void setsEachOutputInItsSlot() throws MWException
    {
        mysum component = new mysum();
        Object[] argsOut = new Object[1];
        // The size of argsOut is the nargout, here 1; 1 + [2 3] gives [3 4], which is 1x2 and so
        // comes back as double[][].
        component.mySum(argsOut, new Object[]{ 1, new double[]{ 2, 3 } });
        assertArrayEquals(new double[][]{ { 3, 4 } }, (double[][]) argsOut[0]);
        List<Object> outputs = Arrays.asList(new Object[1]);
        // Arrays.asList gives a fixed-size list that still supports set, which is what invoke
        // uses; 1.5 + 2 is 1x1, so the output is the Double 3.5.
        component.mySum(outputs, Arrays.asList(1.5, 2));
        assertEquals(Arrays.asList(3.5), outputs);
    }

    @Test
    public void readsTheArchiveFromAFolderAndExtractsItThere() throws Exception
    {
        String folder = fFolder.getRoot().getPath();
        // Before the archive is copied, the constructor fails, and the error names the missing
        // mySum.ctf.
        assertTrue(assertThrows(MWException.class, () -> new mysum(folder)).getMessage().contains("mySum.ctf"));
        Files.copy(MySumMCRFactory.class.getResourceAsStream("mySum.ctf"), new File(folder, "mySum.ctf").toPath());
        assertArrayEquals(new Object[]{ 3.0 }, new mysum(folder).mySum(1, 1, 2));
        // The archive's files are extracted into the same folder that the archive was read from.
        assertTrue(new File(folder, "mySum.m").isFile());
    }

    @Test
    public void optionsWithoutCtfSourceReadTheArchiveFromTheClassPath() throws Exception
    {
        String folder = fFolder.getRoot().getPath();
        // The CTF source is null here, yet the test expects mysum to find the archive on the class
        // path anyway.
        mysum component = new mysum(new MWComponentOptions(new MWCtfExtractLocation(folder), null));
        assertTrue(new File(folder, "mySum.m").isFile());
        assertArrayEquals(new Object[]{ 5.0 }, component.mySum(1, 2, 3));
    }

    @Test
    public void disposedInstancesRefuseCalls() throws MWException
    {
        mysum first = new mysum(), second = new mysum();
        first.dispose();
        assertThrows(MWException.class, () -> first.mySum(1, 1, 2));
        // second was never disposed itself, so only disposeAllInstances can make its call fail.
        mysum.disposeAllInstances();
        assertThrows(MWException.class, () -> second.mySum(1, 1, 2));
    }

    @Test
    public void anErrorOfTheFunctionBecomesMWException()
    {
        MWException e = assertThrows(MWException.class,
            () -> new mysum().mySum(1, new double[]{ 1, 2 }, new double[]{ 1, 2, 3 }));
        // The message is Octave's own error text, unchanged.
        assertEquals("operator +: nonconformant arguments (op1 is 1x2, op2 is 1x3)", e.getMessage());
    }
}
