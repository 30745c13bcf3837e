package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it hands layouts to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sina.news.watch.AppDataBinderMapper());
    }
}
