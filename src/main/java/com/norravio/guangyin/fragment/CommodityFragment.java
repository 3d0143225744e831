/*
 * Shows a map and a two-column grid of products near the device, loaded ten per page through a
 * pull-to-refresh and load-more layout. The list first loads with fixed coordinates; location
 * updates then replace those coordinates, publish them in Global, post the city on RxBus, and only
 * the first successful fix reloads the list. Every response refills or extends the list the
 * adapter shares. It also places a single store marker whose info window is built from the latest
 * response. An RxBus event with tag REQUEST_COMMODITY reloads page 1, and the map view is given
 * the fragment's lifecycle calls.
 */
package com.norravio.guangyin.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.norravio.guangyin.BaseFragment;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.activity.commodity.StoreDetailActivity;
import com.norravio.guangyin.adapter.CommodityAdapter;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.SpaceItemDecoration;
import com.norravio.guangyin.view.ShowView;

import java.util.ArrayList;
import java.util.List;

public class CommodityFragment extends BaseFragment implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMapLocationListener
{

	private AMap aMap;
	@BindView(R.id.m_title_tv)
	TextView mTitleTv;
	@BindView(R.id.part_line)
	View partLine;
	@BindView(R.id.m_right_tv)
	TextView mRightTv;
	@BindView(R.id.m_right_iv)
	AppCompatImageView mRightIv;
	@BindView(R.id.m_root_cl)
	LinearLayout mRootCl;
	@BindView(R.id.map_view)
	MapView mapView;
	private UiSettings mUiSettings;
	private MyLocationStyle myLocationStyle;
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.m_commodity_rv)
	RecyclerView mCommodityRv;
	@BindView(R.id.m_back_iv)
	AppCompatImageView mBackIv;
	/**
	 * One Intent is reused for every product click, and each click overwrites its extras.
	 */
	private Intent intent;
	/**
	 * Fixed coordinates until the first location fix, so the list can load (and refresh) before
	 * any fix arrives.
	 */
	private String longitude = "119.457655";
	private String latitude = "32.388227";
	/**
	 * Cleared after the first successful fix, so later fixes only change the coordinates that the
	 * next refresh or load-more sends.
	 */
	private boolean isFirstLocation = true;
	/**
	 * The latest response's data. render and the store click read merchant details from it, not
	 * from the marker.
	 */
	private Data mData;
	/**
	 * The adapter is given this same list. A successful page 1 clears and refills it in place, a
	 * later page is added to it, and notifyDataSetChanged then shows the change.
	 */
	private List<Data> items = new ArrayList<>();
	/**
	 * Page number sent with the next request. Load-more raises it before requesting, and refresh
	 * and the RxBus event reset it to 1.
	 */
	private int currPage = 1;
	private CommodityAdapter mCommodityAdapter;
	@BindView(R.id.m_show_ll)
	ShowView mShowLl;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The MapView needs its onCreate with the saved state before getMap returns a usable map.
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		aMap = mapView.getMap();
		iniLocation();
		aMap.setOnMarkerClickListener(this);//绑定标记点击事件
		aMap.setInfoWindowAdapter(this);//绑定展示窗口
		intent = new Intent();
	}

	@Override
	protected void initView() {
		ConstantUtil.setStatusBar(getActivity(), mRootCl);
		mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
		mTitleTv.setText("全部商品");
		mBackIv.setVisibility(View.GONE);
		mCommodityAdapter = new CommodityAdapter(getActivity());
		mCommodityAdapter.setItems(items);
		mCommodityRv.addItemDecoration(new SpaceItemDecoration(12, 20));
		mCommodityRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		mCommodityRv.setAdapter(mCommodityAdapter);
		mCommodityAdapter.setOnItemClickListener(new CommodityAdapter.OnItemClickListener() {
			@Override
			public void onItemClicked(View view, int position) {
				intent.setClass(getActivity(), CommodityDetailActivity.class);
				// Position indexes items, which is the same list the adapter draws, so it matches
				// the clicked cell.
				intent.putExtra("productId", items.get(position).id);
				intent.putExtra("productCode", items.get(position).productCode);
				startActivity(intent);
			}
		});
		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// For example, with page 1 on screen, load-more requests page 2.
				currPage++;
				requestListByLongitude(longitude, latitude);
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				currPage = 1;
				requestListByLongitude(longitude, latitude);
			}
		});
	}


	@Subscribe(tags = {
			@Tag("REQUEST_COMMODITY")
	}, thread = EventThread.MAIN_THREAD)
	public void requestCommodity(String info) {
		// Any other payload on this tag is ignored.
		if (info.equals("Request_Commodity")) {
			currPage = 1;
			requestListByLongitude(longitude, latitude);
		}
	}

	@Override
    protected int setLayoutId() {
        return R.layout.fragment_commodity;
    }

	@Override
	protected void initData() {
		requestListByLongitude(longitude, latitude);
	}


	/**
	 * 初始化定位
	 */
	private void iniLocation() {
		myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationType(4);
		// Alpha 0 makes the accuracy circle's border and fill fully transparent.
		myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
		myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
		// 10 * 60 * 1000 = 600000 ms, that is, ten minutes.
		myLocationStyle.interval(10 * 60 * 1000);
		aMap.setMyLocationStyle(myLocationStyle);
		mUiSettings = aMap.getUiSettings();
		mUiSettings.setZoomControlsEnabled(true);//显示缩放按钮
		mUiSettings.setZoomPosition(1);//设置缩放按钮的位置
		mUiSettings.setCompassEnabled(true);//设置指南针
		mlocationClient = new AMapLocationClient(getActivity());
		mLocationOption = new AMapLocationClientOption();
		mlocationClient.setLocationListener(this);
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		mlocationClient.setLocationOption(mLocationOption);
		// Results arrive in onLocationChanged.
		mlocationClient.startLocation();
	}

	//这里的marker是你点击的那个点
	@Override
	public View getInfoWindow(Marker marker) {
		View view = null;
		// Without an attached activity nothing is inflated, and null is returned.
		if (getActivity() != null) {
			view = LayoutInflater.from(getActivity()).inflate(R.layout.infowindow, null);
			render(marker, view);
		}
		return view;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	/**
	 * The marker argument is not read. Every field comes from mData.
	 */
	public void render(Marker marker, View view) {
		RelativeLayout infoWindowRootRl = view.findViewById(R.id.m_info_window_root_rl);
		ImageView mStoreHeadIv =view. findViewById(R.id.m_store_head_iv);
		TextView mStoreNameTv =view. findViewById(R.id.m_store_name_tv);
		TextView mTip1Tv = view.findViewById(R.id.m_tip1_tv);
		TextView mTip2Tv = view.findViewById(R.id.m_tip2_tv);
		// RoundedCorners(10) rounds the logo's corners with a 10-pixel radius.
		Glide.with(getActivity()).load(mData.merchantLogo).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(mStoreHeadIv);
		mStoreNameTv.setText(mData.merchantName);
		mTip1Tv.setText(mData.mainProjects);
		mTip2Tv.setText(mData.merchantType);

		infoWindowRootRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), StoreDetailActivity.class);
				// mData is read when the view is tapped, so a newer response replaces the merchant
				// that opens.
				intent.putExtra("merchantCode", mData.merchantCode);
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false leaves the map's own marker-click handling in place.
		return false;
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		if (aMapLocation != null) {
			LogUtil.d(this, "aMapLocation不为空");
			// An error code of 0 means the fix succeeded.
			if (aMapLocation.getErrorCode() == 0) {
				LogUtil.d(this, "经纬度：" + aMapLocation.getLatitude() +
						"---" + aMapLocation.getLongitude());
				LatLng cameraPosition = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
				//每10分钟定位一次
				mLocationOption.setInterval(10 * 60 * 1000);
				// Concatenating with an empty string turns the double into text; for example,
				// 32.388227 becomes "32.388227".
				latitude = aMapLocation.getLatitude() + "";
				longitude = aMapLocation.getLongitude() + "";
				Global.latitude = latitude;
				Global.longitude = longitude;
				Global.city = aMapLocation.getCity();
				// Other subscribers on REQUEST_SHOPPING_CAR receive the city name.
				RxBus.get().post("REQUEST_SHOPPING_CAR", Global.city);
				if (isFirstLocation) {
					requestListByLongitude(longitude, latitude);
					isFirstLocation = false;
				}
				// The ten-minute interval set above takes effect only once the option is applied
				// to the client again.
				mlocationClient.setLocationOption(mLocationOption);
			} else {
				//显示错误信息，ErrCode是错误码，errInfo是错误信息
				LogUtil.e(this, "location Error, ErrCode:"
						+ aMapLocation.getErrorCode() + ", errInfo:"
						+ aMapLocation.getErrorInfo());
			}
		} else {
			LogUtil.d(this, "aMapLocation为空");
		}
	}

	/**
	 * 经纬度查找
	 */
	private void requestListByLongitude(String longitude, String latitude) {
		ParamInfo pi = new ParamInfo();
		pi.longitude = longitude;
		pi.size = "10";
		// For example, currPage 3 is sent as "3" with a page size of "10".
		pi.page = currPage + "";
		pi.latitude = latitude;
		NetWorkManager.getInstance();
		HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestListByLongitude(pi), new HttpRequestCallback() {

			@Override
			public void onSuccess(ResponseBean returnData) {
				hideLoading();
				LogUtil.d(CommodityFragment.this, "全部商品：" + JSON.toJSONString(returnData.data));
				mData = (Data) returnData.data;
				if (mData != null) {
					List<Data> products = mData.products;
					if (products != null) {
						// Page 1 replaces the list; a later page is added after it.
						if (pi.page.equals("1")) {
							items.clear();
						}
						items.addAll(products);
						mCommodityAdapter.notifyDataSetChanged();
						// The empty view appears only when the list is still empty after this
						// update.
						if (items.size() == 0 && mShowLl != null) {
							mShowLl.show(1);
						} else if (mShowLl != null) {
							mShowLl.hide();
						}
					}

					// For example, currPage 3 of pageCount 3 ends load-more with no more data, and
					// any further pull stops there.
					if (mData.currPage >= mData.pageCount) {
						if (refreshLayout != null) {
							refreshLayout.finishLoadMoreWithNoMoreData();
						}
					} else {
						if (refreshLayout != null) {
							refreshLayout.finishLoadMore();
						}
					}
					// Called on every non-null response, whether the request came from a refresh
					// or not.
					if (refreshLayout != null) {
						refreshLayout.finishRefresh();
					}

				} else {
					// currPage takes whatever value finishFailedLoad returns for the current page.
					currPage = finishFailedLoad(refreshLayout, currPage);
				}
				if (mData != null){
					// The coordinates come as strings in the response and are parsed here.
					LatLng soptLatLng = new LatLng(Double.parseDouble(mData.latitude),Double.parseDouble(mData.longitude));
					// Clearing first leaves only the newest store's marker on the map.
					aMap.clear();
					Marker marker = aMap.addMarker(new MarkerOptions().
							position(soptLatLng).
							icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_store_address)));
					getInfoWindow(marker);
					// This makes the map ask this fragment, as its InfoWindowAdapter, for the
					// window view.
					marker.showInfoWindow();
					// Zoom level 12 is applied around the store's position.
					aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(soptLatLng, 12));
				}
			}

			@Override
			public void onFailure(String msg) {
				hideLoading();
				currPage = finishFailedLoad(refreshLayout, currPage);
				LogUtil.d(CommodityFragment.this, "请求失败");
			}

			@Override
			public void onDefeat(String status, String msg) {
				hideLoading();
				currPage = finishFailedLoad(refreshLayout, currPage);
				// Only status "401" shows the tip; every failure path still finishes the refresh
				// and load-more state.
				if (status.equals("401")) {
					showTip();
				}
				LogUtil.d(CommodityFragment.this, "请求失败");
			}
		});
	}


	/**
	 * 方法必须重写
	 */
	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mapView != null){
			mapView.onDestroy();
		}
		// The location client keeps reporting to this fragment until it is destroyed.
		if (mlocationClient != null) {
			// Stops further onLocationChanged calls into this fragment.
			mlocationClient.onDestroy();
		}
	}


}
