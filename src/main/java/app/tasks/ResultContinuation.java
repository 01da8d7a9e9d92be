package app.tasks;

// Maps a successful task's result to the next task (onSuccessTask).
public interface ResultContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
