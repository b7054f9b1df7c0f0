// Generated-form root mapper of the data-binding compiler, which DataBindingUtil loads: it hands on to the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selberel.DataBinderMapperImpl());
  }
}
