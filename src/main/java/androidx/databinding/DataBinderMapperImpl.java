package androidx.databinding;

/** The app's mapper, which DataBindingUtil looks up: it hands on to the gallery's own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        // Without this added mapper, DataBindingUtil finds no binding class for the gallery's
        // layouts.
        addMapper(new com.example.gallery.DataBinderMapperImpl());
    }
}
