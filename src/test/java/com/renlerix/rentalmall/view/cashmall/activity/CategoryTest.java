package com.renlerix.rentalmall.view.cashmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.activity.BannerWebActivity;
import com.renlerix.rentalmall.view.main.activity.MallShopListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** All classes of the rental mall (C7), as its "更多" entry opens them: a tab per class, sub-classes under a banner. */
public class CategoryTest extends AppTest {

    @Test
    public void aTabPerClassShowsItsSubClassesUnderTheBannerAndASubClassOpensItsList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("type", "3").putExtra("productType", "3").putExtra("mall_type", "2");
        CategoryActivity category = launch(CategoryActivity.class, intent);
        TabLayout tabs = category.findViewById(R.id.tabs);
        waitFor("a tab per rental class", () -> tabs.getTabCount() == 7);
        assertEquals("手机", tabs.getTabAt(0).getText().toString());
        waitFor("the sub-classes of 手机", () -> shown(root(category), "苹果手机") != null);
        View page = null;
        for (Fragment fragment : category.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && "11".equals(fragment.getArguments().getString("index"))) {
                page = fragment.getView();
            }
        }
        assertNotNull(page);
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        assertEquals("the class banner's picture", 1, banner.getAdapter().getCount());

        clickBanner(page, 0);
        String url = started(BannerWebActivity.class).getStringExtra("url");
        assertTrue(page(url).contains("分类精选"));

        clickRow(page, R.id.rv_category, 1, R.id.ll_content);
        Intent list = started(MallShopListActivity.class);
        assertEquals("3", list.getStringExtra("type"));
        assertEquals("苹果手机", list.getStringExtra("title"));
        assertEquals("111", list.getStringExtra("classId"));
    }
}
