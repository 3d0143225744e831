/*
 * Connects each view field of ChatAdapter.ViewHolder to the view with the matching id inside an
 * inflated chat row, and later disconnects them. The constructor does every lookup against the row
 * view passed in. It writes straight into the holder's package-private fields, so both classes
 * must stay in this package. unbind undoes that work once: it drops the holder reference and nulls
 * every field the constructor set. The field lists here and the @BindView declarations in
 * ViewHolder must name the same fields and ids, or a row fails to bind or keeps an old view.
 */
package com.norravio.guangyin.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

/**
 * ButterKnife.bind, called from the ViewHolder constructor, finds this class by adding
 * "_ViewBinding" to the holder's binary name. For the nested class ChatAdapter.ViewHolder that
 * name contains the dollar sign, so renaming either class breaks the lookup.
 */
public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields the constructor filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ChatAdapter.ViewHolder target;

  /**
   * Each lookup searches the given row view by id and casts the result to the stated widget class.
   * A missing id or a view of another class makes findRequiredViewAsType throw, and the quoted
   * text, such as "field 'mTimeTv'", names the holder field in that error. So one bad id in the
   * layout stops the whole row from binding, not just that field.
   */
  public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mHead1Iv = Utils.findRequiredViewAsType(source, R.id.m_head1_iv, "field 'mHead1Iv'", ImageView.class);
    target.mTip1Iv = Utils.findRequiredViewAsType(source, R.id.m_tip1_iv, "field 'mTip1Iv'", ImageView.class);
    target.mContent1Tv = Utils.findRequiredViewAsType(source, R.id.m_content1_tv, "field 'mContent1Tv'", TextView.class);
    target.mVoice1Iv = Utils.findRequiredViewAsType(source, R.id.m_voice1_iv, "field 'mVoice1Iv'", ImageView.class);
    target.mVoice1Ll = Utils.findRequiredViewAsType(source, R.id.m_voice1_ll, "field 'mVoice1Ll'", LinearLayout.class);
    target.mPic1Iv = Utils.findRequiredViewAsType(source, R.id.m_pic1_iv, "field 'mPic1Iv'", ImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", FrameLayout.class);
    target.mMin1Tv = Utils.findRequiredViewAsType(source, R.id.m_min1_tv, "field 'mMin1Tv'", TextView.class);
    target.mStatus1Ll = Utils.findRequiredViewAsType(source, R.id.m_status1_ll, "field 'mStatus1Ll'", LinearLayout.class);
    target.mLeftRl = Utils.findRequiredViewAsType(source, R.id.m_left_rl, "field 'mLeftRl'", RelativeLayout.class);
    target.mHead2Iv = Utils.findRequiredViewAsType(source, R.id.m_head2_iv, "field 'mHead2Iv'", ImageView.class);
    target.mTip2Iv = Utils.findRequiredViewAsType(source, R.id.m_tip2_iv, "field 'mTip2Iv'", ImageView.class);
    target.mContent2Tv = Utils.findRequiredViewAsType(source, R.id.m_content2_tv, "field 'mContent2Tv'", TextView.class);
    target.mVoice2Iv = Utils.findRequiredViewAsType(source, R.id.m_voice2_iv, "field 'mVoice2Iv'", ImageView.class);
    target.mVoice2Ll = Utils.findRequiredViewAsType(source, R.id.m_voice2_ll, "field 'mVoice2Ll'", LinearLayout.class);
    target.mPic2Iv = Utils.findRequiredViewAsType(source, R.id.m_pic2_iv, "field 'mPic2Iv'", ImageView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", FrameLayout.class);
    target.mMin2Tv = Utils.findRequiredViewAsType(source, R.id.m_min2_tv, "field 'mMin2Tv'", TextView.class);
    target.mStatus2Iv = Utils.findRequiredViewAsType(source, R.id.m_status2_iv, "field 'mStatus2Iv'", ImageView.class);
    target.mStatus2Ll = Utils.findRequiredViewAsType(source, R.id.m_status2_ll, "field 'mStatus2Ll'", LinearLayout.class);
    target.mIsReadTv = Utils.findRequiredViewAsType(source, R.id.m_is_read_tv, "field 'mIsReadTv'", TextView.class);
    target.mRightRl = Utils.findRequiredViewAsType(source, R.id.m_right_rl, "field 'mRightRl'", RelativeLayout.class);
    target.mChatOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.m_chat_order_number_tv, "field 'mChatOrderNumberTv'", TextView.class);
    target.mChatOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.m_chat_order_time_tv, "field 'mChatOrderTimeTv'", TextView.class);
    target.mChatOrderNameTv = Utils.findRequiredViewAsType(source, R.id.m_chat_order_name_tv, "field 'mChatOrderNameTv'", TextView.class);
    target.mChatOrderPhoneTv = Utils.findRequiredViewAsType(source, R.id.m_chat_order_phone_tv, "field 'mChatOrderPhoneTv'", TextView.class);
    target.mChatOrderAreaTv = Utils.findRequiredViewAsType(source, R.id.m_chat_order_area_tv, "field 'mChatOrderAreaTv'", TextView.class);
    target.mChatOrderDescriptionTv = Utils.findRequiredViewAsType(source, R.id.m_chat_order_description_tv, "field 'mChatOrderDescriptionTv'", TextView.class);
    // The view with this id must be an androidx CardView, since the cast uses exactly that class.
    target.mOrderMessageCv = Utils.findRequiredViewAsType(source, R.id.m_order_message_cv, "field 'mOrderMessageCv'", CardView.class);
    target.mPic2Rl = Utils.findRequiredViewAsType(source, R.id.m_pic2_rl, "field 'mPic2Rl'", RelativeLayout.class);
    target.mProgress2Pb = Utils.findRequiredViewAsType(source, R.id.m_progress2_pb, "field 'mProgress2Pb'", ProgressBar.class);
    target.mPic1Rl = Utils.findRequiredViewAsType(source, R.id.m_pic1_rl, "field 'mPic1Rl'", RelativeLayout.class);
    target.mProgress1Pb = Utils.findRequiredViewAsType(source, R.id.m_progress1_pb, "field 'mProgress1Pb'", ProgressBar.class);
    target.mVideo1Iv = Utils.findRequiredViewAsType(source, R.id.m_video1_iv, "field 'mVideo1Iv'", ImageView.class);
    target.mVideo2Iv = Utils.findRequiredViewAsType(source, R.id.m_video2_iv, "field 'mVideo2Iv'", ImageView.class);
    target.mVideo2Rl = Utils.findRequiredViewAsType(source, R.id.m_video2_rl, "field 'mVideo2Rl'", RelativeLayout.class);
    target.mVideoProgress2Pb = Utils.findRequiredViewAsType(source, R.id.m_video_progress2_pb, "field 'mVideoProgress2Pb'", ProgressBar.class);
    target.mFile1Rl = Utils.findRequiredViewAsType(source, R.id.m_file1_rl, "field 'mFile1Rl'", RelativeLayout.class);
    target.mFilename1Tv = Utils.findRequiredViewAsType(source, R.id.m_filename1_tv, "field 'mFilename1Tv'", TextView.class);
    target.mFilesize1Tv = Utils.findRequiredViewAsType(source, R.id.m_filesize1_tv, "field 'mFilesize1Tv'", TextView.class);
    target.mFile1Iv = Utils.findRequiredViewAsType(source, R.id.m_file1_iv, "field 'mFile1Iv'", ImageView.class);
    target.mFile2Rl = Utils.findRequiredViewAsType(source, R.id.m_file2_rl, "field 'mFile2Rl'", RelativeLayout.class);
    target.mFilename2Tv = Utils.findRequiredViewAsType(source, R.id.m_filename2_tv, "field 'mFilename2Tv'", TextView.class);
    target.mFilesize2Tv = Utils.findRequiredViewAsType(source, R.id.m_filesize2_tv, "field 'mFilesize2Tv'", TextView.class);
    target.mFile2Iv = Utils.findRequiredViewAsType(source, R.id.m_file2_iv, "field 'mFile2Iv'", ImageView.class);
    target.mFileProgress1Pb = Utils.findRequiredViewAsType(source, R.id.m_file_progress1_pb, "field 'mFileProgress1Pb'", ProgressBar.class);
    target.mFileProgress2Pb = Utils.findRequiredViewAsType(source, R.id.m_file_progress2_pb, "field 'mFileProgress2Pb'", ProgressBar.class);
  }

  /**
   * May run once per binding. Calling it a second time throws IllegalStateException rather than
   * touching the holder again.
   */
  @Override
  public void unbind() {
    ChatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any view field is nulled, so the guard above already sees
    // null if unbind is entered again.
    this.target = null;

    // Every field the constructor assigned is nulled here in the same order, so this binding no
    // longer keeps the row's views reachable through the holder. A field added to one list has to
    // be added to the other.
    target.mTimeTv = null;
    target.mHead1Iv = null;
    target.mTip1Iv = null;
    target.mContent1Tv = null;
    target.mVoice1Iv = null;
    target.mVoice1Ll = null;
    target.mPic1Iv = null;
    target.layout1 = null;
    target.mMin1Tv = null;
    target.mStatus1Ll = null;
    target.mLeftRl = null;
    target.mHead2Iv = null;
    target.mTip2Iv = null;
    target.mContent2Tv = null;
    target.mVoice2Iv = null;
    target.mVoice2Ll = null;
    target.mPic2Iv = null;
    target.layout2 = null;
    target.mMin2Tv = null;
    target.mStatus2Iv = null;
    target.mStatus2Ll = null;
    target.mIsReadTv = null;
    target.mRightRl = null;
    target.mChatOrderNumberTv = null;
    target.mChatOrderTimeTv = null;
    target.mChatOrderNameTv = null;
    target.mChatOrderPhoneTv = null;
    target.mChatOrderAreaTv = null;
    target.mChatOrderDescriptionTv = null;
    target.mOrderMessageCv = null;
    target.mPic2Rl = null;
    target.mProgress2Pb = null;
    target.mPic1Rl = null;
    target.mProgress1Pb = null;
    target.mVideo1Iv = null;
    target.mVideo2Iv = null;
    target.mVideo2Rl = null;
    target.mVideoProgress2Pb = null;
    target.mFile1Rl = null;
    target.mFilename1Tv = null;
    target.mFilesize1Tv = null;
    target.mFile1Iv = null;
    target.mFile2Rl = null;
    target.mFilename2Tv = null;
    target.mFilesize2Tv = null;
    target.mFile2Iv = null;
    target.mFileProgress1Pb = null;
    target.mFileProgress2Pb = null;
  }
}
