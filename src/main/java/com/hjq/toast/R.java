package com.hjq.toast;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int toast_main_text_view_id = 2131231524;

    private id() {
    }
  }

  public static final class style {
    public static final int ToastAnimation = 2131820947;

    private style() {
    }
  }
}
