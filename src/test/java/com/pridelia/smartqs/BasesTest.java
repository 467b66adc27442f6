/*
 * Checks the app's base screens and view helpers under the AppHost that AppTest sets up. Small
 * activities and a fragment extend BasePayActivity, BaseImgActivity, BaseListActivity and
 * BaseFragment, and each fills in only the hooks those bases call, recording what reaches them in
 * fields that the tests read. Each test starts a screen through the host, drives it with taps,
 * back presses and settles, and then asserts on the shown texts, the host's toasts and outside
 * intents, or the recorded hooks. The private helpers search a view tree by class or exact text
 * and build banners, buttons and image files for the tests.
 */
package com.pridelia.smartqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.customeview.recyclerview.Divider;
import com.pridelia.smartqs.base.ui.BaseFragment;
import com.pridelia.smartqs.base.ui.BaseImgActivity;
import com.pridelia.smartqs.base.ui.BaseListActivity;
import com.pridelia.smartqs.base.ui.BasePayActivity;
import com.pridelia.smartqs.core.adapter.MessageCenterAdapter;
import com.pridelia.smartqs.core.adapter.commone.CommoneListAdapter;
import com.pridelia.smartqs.core.bean.AdBean;
import com.pridelia.smartqs.core.bean.MessageCenterBean;
import com.pridelia.smartqs.core.bean.commone.GoodsBean;
import com.pridelia.smartqs.core.bean.home.NewsBean;
import com.pridelia.smartqs.domain.OrderCountBean;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.JsonUtil;
import com.pridelia.smartqs.http.RetrofitFactory;
import com.pridelia.smartqs.http.ServerApi;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.utils.banner.ImageBannerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BasesTest extends AppTest {

    /** A pay screen as the app's would be: a button to choose the way, one to pay. */
    public static class PayScreen extends BasePayActivity {
        /**
         * Every hook call in order, with its argument; the pay test compares the whole list, so an
         * extra or missing call fails it.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout buttons = new LinearLayout(this);
            // The first button opens the base's chooser, where the test then taps 余额, 支付宝 or 微信;
            // the second starts the payment through payPre.
            buttons.addView(button(this, "选择支付方式", v -> popSelPayWay()));
            buttons.addView(button(this, "去支付", v -> payPre()));
            setContentView(buttons);
        }

        /** Here its server would check the password or make the order. */
        @Override
        protected void loadPayInfo(CharSequence pwd) {
            calls.add("loadPayInfo " + pwd);
            // For the money code the keypad is told the password passed, which the test sees end
            // in payEnd with 支付成功！. Any other code hands toPay a fixed order string: the
            // Alipay-shaped one for alipay, else the WeChat-shaped JSON.
            if (getPayCode().equals("money")) {
                passwordKeypad.setPasswordState(true, null);
            } else {
                toPay(getPayCode().equals("alipay") ? "app_id=2021001&biz_content={\"out_trade_no\":\"T1\"}"
                        : "{\"appid\":\"wx00\",\"partnerid\":\"1900\",\"prepayid\":\"wx2014\",\"package\":\"Sign=WXPay\",\"sign\":\"C380\"}");
            }
        }

        @Override
        protected void payEnd(String successMsg) {
            calls.add("payEnd " + successMsg);
        }

        @Override
        protected void paySuccess(String payMoney, String needShowMoney, int isPayType) {
            calls.add("paySuccess " + payMoney);
        }
    }

    public static class ImgScreen extends BaseImgActivity {
        int btnId;
        File file;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Button pick = button(this, "上传照片", v -> selCutawayImg(v));
            // The base reports this id back through selOk, and the image test expects
            // R.id.iv_image as btnId, so the id must be on the tapped view.
            pick.setId(R.id.iv_image);
            setContentView(pick);
        }

        @Override
        protected void selOk(int btnId, File file) {
            // Only records the result, so the test can compare the button id and the cropped
            // file's path.
            this.btnId = btnId;
            this.file = file;
        }
    }

    public static class ListScreen extends BaseListActivity<ListScreen.Rows> {
        public static class Rows extends BaseQuickAdapter<String, BaseViewHolder> {
            public Rows(int layoutResId, List<String> data) {
                super(layoutResId, data);
            }

            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_title, item);
            }
        }

        SmartRefreshLayout refresh;
        RecyclerView list;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            refresh = new SmartRefreshLayout(this, null);
            list = new RecyclerView(this);
            refresh.addView(list);
            setContentView(refresh);
            // These run after setContentView, so getListContent and getRefresh already return the
            // views built above.
            initBaseViews();
            initBaseEvent();
            // Starting a refresh leads to loadListData, and the test reads 第1页 right after start,
            // so one page is loaded by the time the host settles.
            refresh.autoRefresh();
        }

        @Override
        protected RecyclerView getListContent() {
            return list;
        }

        @Override
        protected SmartRefreshLayout getRefresh() {
            return refresh;
        }

        @Override
        protected int getItemLayout() {
            return R.layout.item_list_message_center;
        }

        @Override
        protected void loadListData() {
            // Each load adds two rows for the next page number; the first load gives 第1页 消息1 and
            // 第1页 消息2, so the adapter counts 2.
            page++;
            datas.addAll(Arrays.asList("第" + page + "页 消息1", "第" + page + "页 消息2"));
            adapter.notifyDataSetChanged();
            // Ends the refresh that autoRefresh began, once this page is in datas.
            refresh.finishRefresh();
        }
    }

    /** A page that loads the order count each time its view is made, as the app's tabs load their lists. */
    public static class CountPage extends BaseFragment {
        @Override
        public int setContent() {
            return R.layout.item_list_message_center;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // The request subscribes on the io scheduler, which AppHost routes to its counted
            // background executor, so settle waits for the answer before the test reads tv_title.
            addDisposable(RetrofitFactory.getInstance().create(ServerApi.class).queryOrderNumber()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), new BaseObserver<OrderCountBean>() {
                @Override
                public void onSuccess(BaseResponse<OrderCountBean> response) {
                    ((TextView) view.findViewById(R.id.tv_title)).setText("待抢单(" + response.getObj().getWaitRobbedOrderNumber() + ")");
                }

                // An error leaves the title as the layout has it, so the assertion of 待抢单(5) would
                // then fail.
                @Override
                public void onError(int code, String msg) {
                }
            });
        }
    }

    @Test
    public void aFragmentLoadsAgainWhenItsViewIsMadeAgainAfterBack() {
        AppCompatActivity plain = (AppCompatActivity) host.start(AppCompatActivity.class);
        FrameLayout box = new FrameLayout(plain);
        box.setId(View.generateViewId());
        plain.setContentView(box);
        // The fragment goes into a container with a generated id, because the plain activity has
        // no layout of its own.
        plain.getSupportFragmentManager().beginTransaction().add(box.getId(), new CountPage()).commit();
        host.settle();
        assertEquals("待抢单(5)", host.text("tv_title"));

        // Replacing the page with an empty Fragment on the back stack destroys its view; the back
        // press below pops it, and onViewCreated then runs again and asks for the count a second
        // time.
        plain.getSupportFragmentManager().beginTransaction().replace(box.getId(), new Fragment()).addToBackStack(null).commit();
        host.settle();
        // No dialog shows, so the host sends the Back key to the activity, which pops the fragment
        // back stack.
        host.back();
        assertEquals("待抢单(5)", host.text("tv_title"));
    }

    @Test
    public void payScreenPaysByBalanceAndHearsAlipayAndWechatOut() {
        PayScreen pay = (PayScreen) host.start(PayScreen.class);
        tap("选择支付方式");
        tap("余额");
        tap("去支付");
        // Six key taps enter 123456, which reaches loadPayInfo as the password for the balance
        // way.
        for (int i = 1; i <= 6; i++) host.click("btn_key_" + i);
        assertEquals(Arrays.asList("loadPayInfo 123456", "payEnd 支付成功！"), pay.calls);
        assertNull(host.topDialog());

        tap("选择支付方式");
        tap("支付宝");
        tap("去支付");
        // The Alipay attempt ends with this toast; it sends no intent out of the app, as the
        // outside count checked at the end shows.
        assertEquals("支付取消", AppHost.lastToast());

        // Clears the Alipay toast so the null check below covers only the WeChat attempt.
        ShadowToast.reset();
        tap("选择支付方式");
        tap("微信");
        tap("去支付");
        // without the WeChat app the SDK sends nothing, and the screen shows nothing
        assertEquals(Arrays.asList("loadPayInfo 123456", "payEnd 支付成功！", "loadPayInfo ", "loadPayInfo "), pay.calls);
        assertNull(AppHost.lastToast());
        assertEquals(0, host.outside.size());
    }

    @Test
    public void imageScreenPicksAnImageCropsItAndGetsTheFile() throws Exception {
        ImgScreen screen = (ImgScreen) host.start(ImgScreen.class);
        tap("上传照片");
        // The album choice starts ACTION_PICK on the media store, an intent the host can't resolve
        // in the app, so it lands in outside instead of on the stack.
        host.click("btn_choose_from_album");
        Intent pick = host.outside.get(0);
        assertEquals(Intent.ACTION_PICK + " " + MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getAction() + " " + pick.getData());
        // The test acts as the gallery: it answers the screen's request code with a file Uri of a
        // blank image that it has just written.
        shadowOf(screen).callOnActivityResult(RxPhotoTool.GET_IMAGE_FROM_PHONE, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image(new File(screen.getCacheDir(), "picked.png")))));
        // Settling follows the crop activity that the screen starts with the picked image, which
        // the host pushes because the manifest declares it.
        Activity crop = host.settle();
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getClass().getName());
        Uri out = crop.getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop screen's answer carries back its own output Uri; after finish, settle pops it
        // and delivers the result to ImgScreen under its request code, leading to selOk.
        crop.setResult(Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        crop.finish();
        host.settle();
        assertEquals(R.id.iv_image, screen.btnId);
        assertEquals(out.getPath(), screen.file.getPath());
    }

    @Test
    public void listScreenAddsItsDividerAndLoadsItsFirstPage() {
        ListScreen screen = (ListScreen) host.start(ListScreen.class);
        // The base adds exactly one decoration, a Divider, to the list it is given.
        assertEquals(1, screen.list.getItemDecorationCount());
        assertTrue(screen.list.getItemDecorationAt(0) instanceof Divider);
        assertEquals("第1页 消息1", host.text("tv_title"));
        assertEquals(2, screen.list.getAdapter().getItemCount());
    }

    @Test
    public void bannerHelpersAndHelperAdaptersShowTheirItems() {
        Activity plain = host.start(AppCompatActivity.class);
        LinearLayout page = new LinearLayout(plain);
        page.setOrientation(LinearLayout.VERTICAL);
        plain.setContentView(page);
        List<AdBean> ads = new ArrayList<>();
        for (String title : new String[]{"开学季", "夜宵节"}) {
            AdBean ad = new AdBean();
            ad.setTitle(title);
            ad.setPhoto("https://images.example/" + title + ".png");
            ads.add(ad);
        }
        // Each helper presets the banner's style before data arrive; the title and number banner
        // for two ads shows the first title and 1/2.
        Banner title = banner(page, ads, b -> ImageBannerUtils.ImageTitleBanner(plain, b));
        Banner titleNum = banner(page, ads, b -> ImageBannerUtils.ImageTitleNumBanner(plain, b));
        Banner news = banner(page, Arrays.asList(JsonUtil.parseJsonToBean("{\"title\":\"今日配送加价\"}", NewsBean.class)),
                ImageBannerUtils::verticalScrollMsgBanner);
        List<Banner> images = Arrays.asList(banner(page, ads, b -> ImageBannerUtils.ImageBanner(plain, b)),
                banner(page, ads, b -> ImageBannerUtils.GalleryBanner(plain, b)),
                banner(page, Arrays.asList("https://images.example/1.png", "https://images.example/2.png"),
                        b -> ImageBannerUtils.ImageStringBanner(plain, b)));
        RecyclerView messages = new RecyclerView(plain);
        messages.setLayoutManager(new LinearLayoutManager(plain));
        MessageCenterAdapter messageAdapter = new MessageCenterAdapter();
        messageAdapter.setNewInstance(new ArrayList<>(Collections.singletonList(
                JsonUtil.parseJsonToBean("{\"title\":\"系统通知\"}", MessageCenterBean.ArticleBean.class))));
        messages.setAdapter(messageAdapter);
        page.addView(messages);
        // A default GoodsBean at position 0 gives a tag view whose text the test expects to be
        // 准时送达 4.
        View tag = new CommoneListAdapter(Collections.singletonList(new GoodsBean())).getView(new TagFlowLayout(plain, null), 0, new GoodsBean());
        // Lets the banners and the list lay out and bind on the main looper before the views are
        // searched.
        host.settle();

        assertTrue(shows(title, "开学季"));
        assertTrue(shows(titleNum, "开学季") && shows(titleNum, "1/2"));
        assertTrue(shows(news, "今日配送加价"));
        for (Banner b : images) assertTrue(shown(b, v -> v instanceof ImageView) != null);
        assertTrue(shows(messages, "系统通知"));
        assertTrue(shows(tag, "准时送达 4"));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Banner banner(ViewGroup page, List<?> items, Consumer<Banner> preset) {
        Banner banner = new Banner(page.getContext());
        // A fixed height of 60 pixels gives each banner room to lay out its pages inside the
        // vertical page.
        page.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
        preset.accept(banner);
        // The raw cast lets the one helper pass lists of AdBean, NewsBean or String to setDatas.
        banner.setDatas((List) items);
        return banner;
    }

    /** The first shown view under v that matches. */
    private static View shown(View v, Predicate<View> match) {
        // A hidden view hides its whole subtree; the search is depth-first, so the first match in
        // drawing order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (match.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        return shown(v, t -> t instanceof TextView && text.equals(((TextView) t).getText().toString())) != null;
    }

    /** Taps the shown view with that text in the top window. */
    private void tap(String text) {
        // Searches the top window, so a showing dialog's buttons are found before the activity's,
        // and the host then walks up to a clickable parent and settles.
        host.click(shown(host.root(), t -> t instanceof TextView && text.equals(((TextView) t).getText().toString())));
    }

    private static Button button(Activity activity, String text, View.OnClickListener click) {
        Button b = new Button(activity);
        b.setText(text);
        b.setOnClickListener(click);
        return b;
    }

    private static File image(File file) throws Exception {
        // A new ARGB_8888 bitmap is fully transparent; only a readable PNG file matters here, not
        // its picture.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
