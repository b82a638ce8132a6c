package androidx.databinding;

/**
 * The app's registry of bindings, as the data-binding build would generate it: DataBindingUtil asks the
 * app's mapper (and, through it, the adapters library's) for each layout's binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this registration DataBindingUtil cannot find the app's own layout bindings.
        addMapper(new com.lornelin.kdramaost.DataBinderMapperImpl());
    }
}
