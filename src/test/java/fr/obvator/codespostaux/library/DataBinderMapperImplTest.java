/*
 * Checks the library's data-binding mapper under Robolectric. It covers the layout ids found from
 * root tags, the names of the BR ids, the binding class chosen for each orientation, and a view
 * whose root tag does not match the layout.
 */
package fr.obvator.codespostaux.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import fr.obvator.codespostaux.library.databinding.ViewErrorBindingImpl;
import fr.obvator.codespostaux.library.databinding.ViewErrorBindingLandImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * Inflated with no parent, so the root keeps the tag that the layout file gives it.
     */
    private static View inflateViewError() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.view_error, null);
    }

    @Test
    public void layoutIdsByTagAndBrNames() {
        assertEquals(R.layout.view_error, mapper.getLayoutId("layout/view_error_0"));
        // The portrait and landscape tags resolve to the same layout id.
        assertEquals(R.layout.view_error, mapper.getLayoutId("layout-land/view_error_0"));
        // A tag the mapper does not know gives 0.
        assertEquals(0, mapper.getLayoutId("layout/list_item_0"));
        // BR ids convert back to their variable names, including "_all".
        assertEquals("_all", mapper.convertBrIdToString(BR._all));
        assertEquals("activity", mapper.convertBrIdToString(BR.activity));
        assertEquals("retryAction", mapper.convertBrIdToString(BR.retryAction));
        assertEquals("viewModel", mapper.convertBrIdToString(BR.viewModel));
    }

    @Test
    public void bindsTheInflatedLayoutAndRefusesAWrongTag() {
        // A null binding component is accepted; the default configuration produces the portrait
        // binding.
        assertEquals(ViewErrorBindingImpl.class, mapper.getDataBinder(null, inflateViewError(), R.layout.view_error).getClass());
        View wrong = inflateViewError();
        // Overwriting the root tag with another layout's tag makes the mapper throw
        // IllegalArgumentException.
        wrong.setTag("layout/list_item_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, wrong, R.layout.view_error));
    }

    @Test
    @Config(qualifiers = "land")
    public void bindsTheLandscapeLayout() {
        assertEquals(ViewErrorBindingLandImpl.class, mapper.getDataBinder(null, inflateViewError(), R.layout.view_error).getClass());
    }
}
