package com.fenrelia.app.leadm.presentation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resource.Event
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Runs a repository call in the view model's scope and posts its outcome into [result] for the
 * screen to observe, each value in an Event so that it is handled once: LOADING at once, then
 * every Resource the call's flow emits. [R] is the Resource type the screen reads, nullable or
 * not, so the cast of the LOADING value always holds.
 */
internal fun <R : Resource<*>?> ViewModel.postResources(result: MutableLiveData<Event<R>>, call: suspend () -> Flow<R>) {
    // Resource.loading is typed Nothing; the cast to R is unchecked and cannot fail at runtime.
    @Suppress("UNCHECKED_CAST")
    result.value = Event(Resource.loading<Nothing>() as R)
    // viewModelScope runs on the main thread, so value is set directly. A second call does not
    // cancel the first, and both post here.
    viewModelScope.launch { call().collect { result.value = Event(it) } }
}
