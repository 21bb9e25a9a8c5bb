package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the runtime library's MWMCR: runs a component's M-functions,
 * extracted from its CTF archive, in GNU Octave's octave-cli.
 */
public class MWMCR implements Disposable
{
    // Folder the CTF archive was extracted to
    private final File fDirectory;

    private volatile boolean fDisposed;

    private MWMCR(File directory)
    {
        fDirectory = directory;
    }

    /**
     * Creates a runtime instance: reads componentName.ctf from the options'
     * CTF source and extracts it to their extract location.
     * @exception MWException The archive cannot be read or extracted.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
        throws MWException
    {
        File directory = options.getExtractLocation().getDirectory(componentId);
        try (ZipInputStream in = new ZipInputStream(options.getCtfSource().open(componentName))) {
            directory.mkdirs();
            for (ZipEntry entry; null != (entry = in.getNextEntry()); ) {
                Files.copy(in, new File(directory, entry.getName()).toPath(),
                           StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new MWException("Cannot extract the CTF archive of " + componentName + ": " + e);
        }
        return new MWMCR(directory);
    }

    public static List<Object> getRhsCompat(Object[] argsIn, MWFunctionSignature signature)
    {
        return Arrays.asList(argsIn);
    }

    /**
     * Calls an M-function with Number, String, double[] or double[][] inputs.
     * Each output is set into its slot of argsOut, whose size is nargout: a
     * 1x1 numeric one as Double, any other as double[][].
     */
    public void invoke(List argsOut, List argsIn, MWFunctionSignature signature) throws MWException
    {
        int nargout = argsOut.size();
        String call = call(signature, argsIn) + ";";
        String results = run(0 == nargout ? call : "[r{1:" + nargout + "}] = " + call);
        Scanner scanner = new Scanner(results);
        for (int k = 0; k < nargout; k++) {
            int rows = scanner.nextInt(), cols = scanner.nextInt();
            double[][] x = new double[rows][cols];
            for (int col = 0; col < cols; col++) {
                for (int row = 0; row < rows; row++) {
                    x[row][col] = Double.parseDouble(scanner.next().replace("Inf", "Infinity"));
                }
            }
            // In this stub, outputs come back as Double or double[][], unlike the library, whose
            // calls return MWArray objects such as MWNumericArray.
            argsOut.set(k, 1 == rows && 1 == cols ? (Object) x[0][0] : x);
        }
    }

    /**
     * Calls an M-function with the command-line arguments as text and no
     * output, so that Octave shows its answer.
     */
    public void runMain(MWFunctionSignature signature, String[] argv) throws MWException
    {
        run(call(signature, Arrays.asList(argv)));
    }

    @Override
    public void dispose()
    {
        // Here dispose only sets the flag that run checks and leaves the extracted files in place;
        // the library's dispose frees the runtime instance's native resources.
        fDisposed = true;
    }

    private static String call(MWFunctionSignature signature, List<?> argsIn) throws MWException
    {
        StringJoiner args = new StringJoiner(", ", signature.fName + "(", ")");
        for (Object arg : argsIn) {
            args.add(literal(arg));
        }
        return args.toString();
    }

    private static String literal(Object arg) throws MWException
    {
        if (arg instanceof String) {
            return "'" + ((String) arg).replace("'", "''") + "'";
        }
        String code;
        if (arg instanceof Number) {
            code = Double.toString(((Number) arg).doubleValue());
        } else if (arg instanceof double[]) {
            code = Arrays.toString((double[]) arg);
        } else if (arg instanceof double[][]) {
            // Rows in brackets, stacked by semicolons: [[1.0, 2.0]; [3.0, 4.0]]
            code = Arrays.deepToString((double[][]) arg).replace("], [", "]; [");
        } else {
            // Only String, Number, double[] and double[][] inputs are taken here, while the
            // library also converts MWArray inputs.
            throw new MWException("Unsupported input type: " + arg.getClass().getName());
        }
        return code.replace("Infinity", "Inf");
    }

    /**
     * Runs M-code in octave-cli from the extraction folder. What it prints
     * reaches System.out; the outputs it leaves in the cell r are written to
     * a file, whose text is returned, and its error to the MWException.
     */
    private String run(String code) throws MWException
    {
        if (fDisposed) {
            throw new MWException("This instance has been disposed");
        }
        try {
            File results = File.createTempFile("mcr", ".out");
            try {
                String script = "cd(" + literal(fDirectory.getPath()) + "); r = {};\n"
                    + "f = fopen(" + literal(results.getPath()) + ", 'w');\n"
                    + "try\n" + code + "\n"
                    + "for k = 1:numel(r), x = double(r{k});"
                    + " fprintf(f, '%d %d', rows(x), columns(x)); fprintf(f, ' %.17g', x); end\n"
                    + "catch e\nfputs(f, e.message); fclose(f); exit(1);\nend\nfclose(f);";
                Process octave = new ProcessBuilder("octave-cli", "-qf", "--no-history", "--eval", script)
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
                octave.getInputStream().transferTo(System.out);
                String text = Files.readString(results.toPath());
                if (0 != octave.waitFor()) {
                    throw new MWException(text);
                }
                return text;
            } finally {
                results.delete();
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
    }
}
