/*
 * Three stages a data load can report: in progress, done, failed.
 */
package app.viewmodel;

public enum LoadState {
    LOADING,
    SUCCESS,
    ERROR
}
