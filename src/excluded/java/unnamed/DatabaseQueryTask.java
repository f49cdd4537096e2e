/*
 * Runs a three-string repository query as a Callable, after the owner's host has been made ready.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DatabaseQueryTask implements Callable {
    public final String first;
    public final String second;
    public final String third;
    public final Loader owner;

    public DatabaseQueryTask(Loader loader, String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.owner = loader;
    }

    @Override
    public final Object call() throws Exception {
        // Order matters here: the host is made ready before its repository field is read and
        // checked. The strings reach query in the order first, second, third.
        this.owner.host.ensureReady();
        Repository repository = this.owner.host.repository;
        Validator.checkInitialized(repository);
        return repository.query(this.first, this.second, this.third);
    }
}
