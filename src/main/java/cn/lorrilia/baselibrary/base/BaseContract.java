/*
 * Declares what a screen must answer (loading, error, empty, finished and error-page states) and
 * the attach/detach pair a presenter uses to hold its view.
 */
package cn.lorrilia.baselibrary.base;

/**
 * View and presenter roles of the MVP screens (BaseMvpActivity is the view side).
 */
public interface BaseContract {

    interface BaseView {

        void showLoading();

        void hideLoading();

        void showError(String errorMessage);

        void showEmptyState();

        void showFinish(String message);

        void showErrorPage();
    }

    interface BasePresenter {

        void attachView(BaseView view);

        void detachView();
    }
}
