package t6;

/**
 * Joins c_2 and Disposable into one type; declares no members.
 */
public interface b_2 extends c_2, io.reactivex.rxjava3.disposables.Disposable {
}
