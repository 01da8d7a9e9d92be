package app.tasks;

// Maps a finished task to the continuation's result (continueWith) or to a task of it (continueWithTask).
public interface ContinuationWithTask<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
