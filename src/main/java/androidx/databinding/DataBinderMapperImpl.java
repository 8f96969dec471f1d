package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates by this name: it registers the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new fr.obvator.codespostaux.library.DataBinderMapperImpl());
    }
}
