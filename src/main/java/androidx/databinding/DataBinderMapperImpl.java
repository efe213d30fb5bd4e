package androidx.databinding;

/** The app's merged data-binding mapper, which DataBindingUtil loads by name (data binding generates it per app). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.soltezo.app.DataBinderMapperImpl());
  }
}
