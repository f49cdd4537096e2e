/*
 * Reads the file at the path PathProvider.INSTANCE gives, decodes its bytes as UTF-8, and returns
 * the trimmed text as a String on each invoke.
 */
package unnamed;

import java.io.File;

public final class FileTextSupplier extends LambdaBase implements NoArgFunction {
    /**
     * Shared instance built with arity 0, which matches invoke taking no arguments.
     */
    public static final FileTextSupplier INSTANCE = new FileTextSupplier(0);

    public FileTextSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return StringTrimming.trim(new String(FileContents.readBytes(new File(PathProvider.INSTANCE.getPath())), TextCharsets.UTF_8)).toString();
    }
}
