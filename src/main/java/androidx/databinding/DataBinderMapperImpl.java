package androidx.databinding;

/**
 * The app's merged binder mapper, the class that DataBindingUtil instantiates: the data-binding
 * compiler generates it for the app, naming the mapper of each module that has binding layouts.
 *
 * The library adapters' mapper and the main and common modules' (the splash, the shared dialogs) are
 * added directly. The mappers of the two faces (com.a and com.b)
 * are added by package name, the way the compiler adds the mappers of feature modules: the merged
 * mapper loads com.a.DataBinderMapperImpl and com.b.DataBinderMapperImpl by reflection the first
 * time a layout is asked for that no loaded mapper knows. Those two mappers name every binding
 * class of their face, so a direct reference would keep this class out of the build until all of
 * them compile; by name, a face's layouts bind as soon as its mapper is in the build, and until
 * then DataBindingUtil answers null for them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.main.DataBinderMapperImpl());
        addMapper(new com.common.DataBinderMapperImpl());
        addMapper("com.a");
        addMapper("com.b");
    }
}
