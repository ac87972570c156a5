/*
 * Keeps one view reference, set by attachView and cleared by detachView; getView returns null
 * outside that span.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

public class BasePresenter<T extends MvpView> {

    private T view;

    public void attachView(T view)
    {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    public void detachView() {
        view = null;
    }
}
