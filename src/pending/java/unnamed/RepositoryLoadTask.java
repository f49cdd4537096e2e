/*
 * A Callable that, when run, prepares the handler's service, takes its repository and returns that
 * repository's query result for the three strings passed to the constructor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RepositoryLoadTask implements Callable<Object> {
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;
    public final ServiceHandler handler;

    public RepositoryLoadTask(ServiceHandler handler, String first, String second, String third) {
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.handler = handler;
    }

    @Override
    public final Object call() throws Exception {
        ServiceHandler owner = this.handler;
        // ensureReady runs before the repository is read, and checkReady runs on it before the
        // query; the three strings go to query in constructor order.
        owner.service.ensureReady();
        Repository repository = owner.service.repository;
        LoadCallback.checkReady(repository);
        String first = this.firstArg;
        String second = this.secondArg;
        return repository.query(first, second, this.thirdArg);
    }
}
