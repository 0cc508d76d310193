/*
 * Keeps one stream of line-item lists and fills it, through postResources, with the repository's
 * answer for a service id. The list fragment calls the fetch and observes the stream.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.remote.response.ServiceLineItemResponse
import app.resource.Event
import app.resource.Resource
import com.fenrelia.app.leadm.presentation.ui.postResources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.ServiceLineItemRepository

/**
 * The line items a service offers, to pick from for an estimate or work order.
 */
@HiltViewModel
class LineItemViewModel @Inject constructor(
    private val serviceLineItemRepository: ServiceLineItemRepository,
) : ViewModel() {
    /**
     * Every fetch posts into this same field, so a refresh replaces the list the observer last
     * saw.
     */
    private val _serviceLineItemsResult = MutableLiveData<Event<Resource<ServiceLineItemResponse>>>()
    val serviceLineItemsResult: LiveData<Event<Resource<ServiceLineItemResponse>>> = _serviceLineItemsResult

    fun getServiceLineItemsByServiceId(serviceId: Long) =
        postResources(_serviceLineItemsResult) { serviceLineItemRepository.getServiceLineItemsByServiceId(serviceId) }
}
