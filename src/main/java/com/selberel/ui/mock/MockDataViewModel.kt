/*
 * Holds the editable mock settings for the menu. Three LiveData fields are seeded from MockManager
 * when the view model is created, and the UI changes them. saveChanges writes them back and posts
 * a one-shot confirmation event.
 */
package com.selberel.ui.mock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.mock.MockManager
import com.selberel.data.mock.models.MockContentful
import com.selberel.data.model.contentful.ContentfulEnvironment
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.utils.orFalse

class MockDataViewModel(
    private val mockManager: MockManager,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Only these two environment ids are offered as choices for contentfulEnv.
     */
    val contentfulEnvOptions = listOf(
        ContentfulEnvironment.MASTER.id,
        ContentfulEnvironment.APP_STAGE.id
    )

    private val _events = MutableLiveData<Event<MockDataEvent>>()
    fun onEvent(): LiveData<Event<MockDataEvent>> = _events

    val enabled = MutableLiveData<Boolean>(mockManager.mockEnable)
    val contentfulEnv = MutableLiveData<String>(mockManager.contentful.env)
    val contentfulPreview = MutableLiveData<Boolean>(mockManager.contentful.preview)

    fun saveChanges() {
        // Null values fall back to false and to an empty env string, so saving never passes null
        // to MockManager even if a field was cleared.
        mockManager.mockEnable = enabled.value.orFalse()
        mockManager.contentful =
            MockContentful(
                env = contentfulEnv.value ?: "",
                preview = contentfulPreview.value.orFalse(),
            )

        _events.postEvent(MockDataEvent.OnSaved("Changes are saved!"))
    }

}
