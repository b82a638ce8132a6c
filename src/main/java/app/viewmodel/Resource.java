/*
 * Wraps a load result: Loading carries nothing, while Success carries the loaded data, which may
 * itself be null.
 */
package app.viewmodel;

public abstract class Resource<ResultType> {

    public static final class Loading<ResultType> extends Resource<ResultType> {
    }

    public static final class Success<ResultType> extends Resource<ResultType> {
        public final ResultType data;

        public Success(ResultType data) {
            this.data = data;
        }
    }
}
