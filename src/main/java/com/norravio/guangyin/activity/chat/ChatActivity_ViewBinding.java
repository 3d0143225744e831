/*
 * Wires ChatActivity's chat screen to its views by id: title bar, message list, input row, the
 * extra-actions board and header parts. Four clickable views (back row, voice, add, send) forward
 * taps to one onViewClicked, and the board grid forwards item taps by position to OnItemClick. The
 * activity's content view must already be set, since every id is required and a missing or
 * mistyped view throws immediately; unbind clears the fields and listeners and may be called only
 * once.
 */
package com.norravio.guangyin.activity.chat;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.R;
import com.norravio.guangyin.view.ChatHeaderView;
import com.norravio.guangyin.view.DropDownListView;
import com.norravio.guangyin.view.RecordButton;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  private ChatActivity target;

  /**
   * Kept only so unbind can detach listeners; mBoardGvView holds the grid for its item listener.
   */
  private View mBackLlView;

  private View mVoiceIvView;

  private View mAddIvView;

  private View mSendTvView;

  private View mBoardGvView;

  /**
   * Uses the window's decor view as the search root, so the whole layout is reachable.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = Utils.castView(view, R.id.m_back_ll, "field 'mBackLl'", LinearLayout.class);
    mBackLlView = view;
    // Tap handlers share onViewClicked, which has to branch on the view id; the debouncing wrapper
    // also drops a tap that comes before its re-enable post on the main thread has run, a state
    // shared with every other such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.mChatLv = Utils.findRequiredViewAsType(source, R.id.m_chat_lv, "field 'mChatLv'", DropDownListView.class);
    // Bound as a plain View, so any view type with that id is accepted.
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_voice_iv, "field 'mVoiceIv' and method 'onViewClicked'");
    target.mVoiceIv = Utils.castView(view, R.id.m_voice_iv, "field 'mVoiceIv'", ImageView.class);
    mVoiceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_add_iv, "field 'mAddIv' and method 'onViewClicked'");
    target.mAddIv = Utils.castView(view, R.id.m_add_iv, "field 'mAddIv'", ImageView.class);
    mAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send button goes through the same debounce, so a quick second tap can be ignored.
    view = Utils.findRequiredView(source, R.id.m_send_tv, "field 'mSendTv' and method 'onViewClicked'");
    target.mSendTv = Utils.castView(view, R.id.m_send_tv, "field 'mSendTv'", TextView.class);
    mSendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBoardLl = Utils.findRequiredViewAsType(source, R.id.m_board_ll, "field 'mBoardLl'", LinearLayout.class);
    // The grid gets an item listener rather than a click listener, so the view is cast to
    // AdapterView; only the position is passed on, and item taps are not debounced.
    view = Utils.findRequiredView(source, R.id.m_board_gv, "field 'mBoardGv' and method 'OnItemClick'");
    target.mBoardGv = Utils.castView(view, R.id.m_board_gv, "field 'mBoardGv'", GridViewForScrollView.class);
    mBoardGvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnItemClick(p2);
      }
    });
    // These remaining views get no listener here; in this binding, back taps are bound only on
    // mBackLl.
    target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.m_record_btn, "field 'mRecordBtn'", RecordButton.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.mChatHeadHv = Utils.findRequiredViewAsType(source, R.id.m_chat_head_hv, "field 'mChatHeadHv'", ChatHeaderView.class);
    target.mOtherChatCountTv = Utils.findRequiredViewAsType(source, R.id.m_other_chat_count_tv, "field 'mOtherChatCountTv'", TextView.class);
    target.mEndIv = Utils.findRequiredViewAsType(source, R.id.m_end_iv, "field 'mEndIv'", AppCompatImageView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind throws.
    this.target = null;

    // Nulling the fields drops the activity's hold on the chat views.
    target.mTitleTv = null;
    target.mBackLl = null;
    target.mRightIv = null;
    target.mChatLv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mBottomLl = null;
    target.mVoiceIv = null;
    target.mInputEt = null;
    target.mAddIv = null;
    target.mSendTv = null;
    target.mBoardLl = null;
    target.mBoardGv = null;
    target.mRecordBtn = null;
    target.root = null;
    target.mChatHeadHv = null;
    target.mOtherChatCountTv = null;
    target.mEndIv = null;
    target.mBackIv = null;

    // Each listener captures the final target, so removing them keeps the views from holding the
    // activity.
    mBackLlView.setOnClickListener(null);
    mBackLlView = null;
    mVoiceIvView.setOnClickListener(null);
    mVoiceIvView = null;
    mAddIvView.setOnClickListener(null);
    mAddIvView = null;
    mSendTvView.setOnClickListener(null);
    mSendTvView = null;
    ((AdapterView<?>) mBoardGvView).setOnItemClickListener(null);
    mBoardGvView = null;
  }
}
