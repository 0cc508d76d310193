/*
 * Runs a three-step company signup inside a stepper: company details, then service area, then
 * identity and address documents. The shared position LiveData tells the sign-up button which step
 * to check and submit, while observeSignup reads the companion flags on each new position value,
 * clears them, and switches the visible layout or navigates away. City, service and profession
 * dropdowns are filled from static JSON. The chosen city's bounds limit Google Places
 * autocomplete, and the place the user picks becomes the service location. Document picks go
 * through MediaHelper, whose uploadParts parts are stored in a Document under the key taken from
 * the chosen dropdown label.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.data.remote.model.City
import com.fenrelia.app.leadm.data.remote.model.Document
import com.fenrelia.app.leadm.data.remote.model.Profession
import com.fenrelia.app.leadm.data.remote.model.Service
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.json.StaticData
import app.dialog.MediaHelper
import app.resource.ContactUtils
import app.ui.binding.SignUpFormBinding
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MultipartBody
import logging.Logger

@AndroidEntryPoint(BaseFragment::class)
class SignupFragment : Hilt_SignupFragment(R.layout.fragment_signup){

    /**
     * Assigned in onViewCreated; every listener and helper below reads it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding : SignUpFormBinding
    /**
     * Companion values belong to the class, not to one fragment, so they outlive recreation of
     * this fragment and a later instance sees an earlier instance's companyId, city and flags.
     */
    companion object{
        var isCompanyCreated = false
        var isCompanyServiceLinkCreated = false
        var isDocumentUploaded = false
        var companyId : Long ?= null
        /**
         * onClickSignup reads 0 as the company form, 1 as the service step and 2 as the document
         * step; this fragment only reads it.
         */
        var position = MutableLiveData<Int>()
        var selectedCity : City ?= null
        /**
         * Built as "bbox:minLon,minLat,maxLon,maxLat"; a city spanning longitude 72.7 to 73.0 and
         * latitude 18.9 to 19.3 gives "bbox:72.7,18.9,73.0,19.3".
         */
        var boundingBox : String ?= null
    }

    /**
     * Service ids in the same order as the chips in chipGroup; the chip close handler removes by
     * index, so both must stay in step.
     */
    private var serviceList = mutableListOf<Long>()
    private var gson : Gson? = null

    // data
    private var cityId : Long ?= null
    private var professionName: String ? = null
    private var professionId : Long ?= null
    /**
     * Set only by a successful fetchPlace; isInputValidForCompanyService blocks step 1 while it is
     * null.
     */
    private var selectedLocation: Place? = null

    private lateinit var autoCompleteTextView: AutoCompleteTextView
    private lateinit var placesClient: PlacesClient
    /**
     * Created once in onCreate and attached to every autocomplete request this fragment makes.
     */
    private lateinit var sessionToken: AutocompleteSessionToken
    private lateinit var document : Document
    /**
     * These three flags are set when the matching picker button is tapped; observeDocuments uses
     * them to pick which button labels to change.
     */
    private var isPhotoSelected = false
    private var isAddressProofSelected = false
    private var isIdProofSelected = false
    /**
     * Key such as "pan" or "photo" set by textConvertor on the latest picker tap; setDocuments
     * uses it to choose the Document field.
     */
    private var documentName: String ?= null
    /**
     * Maps each suggestion's full text to its prediction, so a picked dropdown string can be
     * turned back into a place id.
     */
    private val predictionMap = mutableMapOf<String, AutocompletePrediction>()

    /**
     * Becomes true once the company step or the service step finishes, the same moment the logout
     * link is shown.
     */
    var isLogoutEnabled = false

    init {
        // Created with the fragment so setDocuments always has an object to fill before
        // uploadDocuments sends it.
        document = Document()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment with MediaHelper before any picker button can be tapped, so
        // picked files come back through uploadParts.
        MediaHelper.getContextForMediaUpload(this)
        // The Places SDK must already be initialised with Places.initialize, otherwise
        // createClient throws IllegalStateException.
        placesClient = Places.createClient(requireContext())
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    override fun onStart() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // AuthActivity.
        super.onStart()
        (activity as AuthActivity).supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SignUpFormBinding.bind(view)
        // gson must be set before the parse*FromJson calls below, which dereference it with !!.
        gson = Gson()
        binding.stepView.done(false)
        onClickEvents()

        parseCityFromJson()
        parseServicesFromJson()
        parseProfessionsFromJson()
        addDocumentProof()
        observeDocuments()
        onClickLogout()


        autoCompleteTextView = binding.locationAutoCompleteTextView
        // Starts empty; updateAutoCompleteTextView replaces the adapter with each new set of
        // suggestions.
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_dropdown_item_1line, mutableListOf())
        autoCompleteTextView.setAdapter(adapter)

        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No implementation needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No implementation needed
            }

            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                // Typing "Par" sends a request and "Pa" does not; each further keystroke sends
                // another request.
                if (query.length > 2) { // start fetching after 3 characters
                    getAutocompletePredictions(query)
                }
            }
        })

        // The lambda's position parameter shadows the companion position LiveData inside this
        // block.
        autoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
            val selectedDescription = parent.getItemAtPosition(position) as String
            // Lookup is by displayed text; if the text is not in the current map, nothing is
            // fetched and selectedLocation keeps its old value.
            val prediction = predictionMap[selectedDescription]
            prediction?.let {
                val placeId = it.placeId
                fetchPlaceDetails(placeId)
            }
        }

    }


    private fun updateAutoCompleteTextView(predictions: List<String>) {
        // A new adapter is built for each response instead of changing the old adapter's contents.
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_dropdown_item_1line, predictions)
        autoCompleteTextView.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }


    private fun observeDocuments(){
        // Bound to the view lifecycle, so the observer is removed with the view, and on a new view
        // it receives the latest part again.
        MediaHelper.uploadParts.observe(viewLifecycleOwner){
            // All three checks run for one part, so if more than one flag is set, each set flag
            // stores the part under the same documentName and relabels its own button.
            if (isAddressProofSelected && it != null){
                documentName?.let { name -> setDocuments(name, it) }
                binding.btnAddressProof.text = "1 file selected"
            }
            if (isPhotoSelected && it != null){
                documentName?.let { name -> setDocuments(name, it) }
                binding.btnPhoto.text = "1 file selected"
            }
            if (isIdProofSelected && it != null){
                documentName?.let { name -> setDocuments(name, it) }
                binding.btnIdProof.text = "1 file selected"
            }
        }
    }

    private fun setDocuments(key : String, value : MultipartBody.Part){
        // Any key not listed leaves document unchanged.
        when(key){
            "licence" -> document.license = value
            "voterId" -> document.voterId = value
            "adharFront" -> document.adharFront = value
            "adharBack" -> document.adharBack = value
            "pan" -> document.pan = value
            "photo" -> document.photo = value
        }
    }


    /**
     * Chips are appended in the same order as ids in serviceList, which is what makes the index
     * removal below match.
     */
    private fun addChipToGroup(serviceName: String) {
        val chip = Chip(context)
        chip.text = serviceName
        chip.chipMinHeight = 35f
        chip.setEnsureMinTouchTargetSize(true)
        chip.ensureAccessibleTouchTarget(35)
        chip.isChipIconVisible = false
        chip.isCloseIconVisible = true
        chip.isClickable = true
        chip.isCheckable = false

        binding.chipGroup.addView(chip)

        chip.setOnCloseIconClickListener {
            // Index is read at tap time, so earlier removals are taken into account: with ids [5,
            // 8, 9], removing the first chip leaves [8, 9], and then the chip now at index 0
            // removes 8.
            val chipIndex = binding.chipGroup.indexOfChild(it)
            serviceList.removeAt(chipIndex)
            binding.chipGroup.removeView(chip)
        }
    }

    private fun addDocumentProof(){
        val listOfIdProof = resources.getStringArray(R.array.idProof)
        // activity!! throws if the fragment is detached; this runs from onViewCreated, while it is
        // attached.
        val arrayAdapterListOfIdProof = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, listOfIdProof)

        val listOfAddressProof = resources.getStringArray(R.array.addressProof)
        val arrayAdapterListOfAddressProof = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, listOfAddressProof)

        binding.idProof.setAdapter(arrayAdapterListOfIdProof)
        binding.addressProof.setAdapter(arrayAdapterListOfAddressProof)
    }



    /**
     * Step 2 check stops at the first empty field, so only that field shows an error.
     */
    private fun isDocumentsValid() : Boolean{
        if (!ContactUtils.validateNotEmpty(requireContext(), binding.etPassportPhoto.editText!!)) {
            return false
        }
        if (!ContactUtils.validateNotEmpty(requireContext(), binding.etIdProof.editText!!)) {
            return false
        }
        if (!ContactUtils.validateNotEmpty(requireContext(), binding.etAddressProof.editText!!)) {
            return false
        }
        return true
    }

    /**
     * Service and location errors share the locations text view, so only the first failing rule's
     * message appears.
     */
    private fun isInputValidForCompanyService(): Boolean{
        if (serviceList.isEmpty()){
            binding.locations.text = "Please select valid service"
            binding.locations.visibility = View.VISIBLE
            return false
        }
        if (selectedLocation == null){
            binding.locations.text = "Please enter location"
            binding.locations.visibility = View.VISIBLE
            return false
        }
        if (!ContactUtils.validateMaxDistance(requireContext(), binding.etMaxRange.editText!!)) {
            return false
        }
        if (!ContactUtils.validateMinDistance(requireContext(), binding.etMinRange.editText!!)) {
            return false
        }
        return true
    }

    private fun isInputValidForSignUpForm1(): Boolean{
        if (!ContactUtils.validateNotEmpty(requireContext(), binding.etCompanyName.editText!!)) {
            return false
        }
        if (!ContactUtils.validateNotEmpty(requireContext(), binding.etProfession.editText!!)) {
            return false
        }
        if (!ContactUtils.validateNotEmpty(requireContext(), binding.etOwnerName.editText!!)) {
            return false
        }
        if (!ContactUtils.validateNotEmpty(requireContext(), binding.etCity.editText!!)) {
            return false
        }
        return true
    }

    /**
     * Maps dropdown labels to Document keys; any other label leaves documentName as it was, and
     * while it is still null the picker is not opened.
     */
    private fun textConvertor(input: String){
        when(input){
            "DRIVING_LICENCE" -> documentName = "licence"
            "VOTER ID" -> documentName = "voterId"
            "ADHAR FRONT" -> documentName = "adharFront"
            "ADHAR BACK" -> documentName = "adharBack"
            "PAN" -> documentName = "pan"
            "Photo" -> documentName = "photo"
        }
    }

    /**
     * Flags are checked in order on each position change; if more than one is set, the later
     * block's layout is the one left showing.
     */
    private fun observeSignup(){
        // Each flag is cleared after use, so a repeated position value does not run the same step
        // change again. isDocumentUploaded is cleared here too.
        position.observe(viewLifecycleOwner) {
            if (isCompanyCreated) {
                isCompanyCreated = false
                isLogoutEnabled = true
                binding.tvLogout.visibility = View.VISIBLE
                binding.layoutCompanyDetails.visibility = View.GONE
                binding.layoutServiceDetails.visibility = View.VISIBLE
                binding.layoutDocument.visibility = View.GONE
                binding.stepView.done(false)
                position.value?.let { it1 -> binding.stepView.go(it1, true) }

            }
            if(isCompanyServiceLinkCreated) {
                isCompanyServiceLinkCreated = false
                isLogoutEnabled = true
                binding.tvLogout.visibility = View.VISIBLE
                binding.layoutCompanyDetails.visibility = View.GONE
                binding.layoutServiceDetails.visibility = View.GONE
                binding.layoutDocument.visibility = View.VISIBLE
                binding.stepView.done(false)
                position.value?.let { it1 -> binding.stepView.go(it1, true)}
            }
            if (isDocumentUploaded){
                isDocumentUploaded = false
                // Navigates before marking the stepper done; the binding is still reachable
                // because this runs on the same call.
                findNavController().navigate(R.id.verificationFragment)
                binding.stepView.done(true)
            }
        }
    }

    private fun onBackPressed(){
        // Back exits the whole activity instead of popping the back stack; the callback is removed
        // when this view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }

    private fun onClickSignup(){
        binding.btnSignUp.setOnClickListener{
            // A null position or any value other than 0, 1 or 2 makes the button do nothing.
            when(position.value){
                0 -> {
                    if (isInputValidForSignUpForm1()) {
                        signup()
                    }
                }
                1 -> {
                    if (isInputValidForCompanyService()) {
                        doCompanyServiceLink()
                    }
                }
                2 -> {
                    if (isDocumentsValid()) {
                        uploadDocuments()
                    }
                }
            }
        }
    }

    private fun onClickEvents(){
        onBackPressed()
        onClickSignup()
        observeSignup()
        onClickBtnIdProof()
        onClickBtnAddressProof()
        onClickBtnPhoto()
    }


    private fun onClickBtnPhoto(){
        binding.btnPhoto.setOnClickListener{
            // Null or empty text sets an error and does not open the picker.
            if (binding.passportPhoto.text == null || binding.passportPhoto.text!!.isEmpty()){
                binding.passportPhoto.error = "please select valid photo"
            }
            else{
                textConvertor(binding.passportPhoto.text.toString())
                isPhotoSelected = true
                documentName?.let { name -> MediaHelper.openGalleryToSelectMedia(false, name) }
            }
        }
    }

    private fun onClickBtnAddressProof(){
        binding.btnAddressProof.setOnClickListener{
            if (binding.addressProof.text == null || binding.addressProof.text!!.isEmpty()){
                binding.addressProof.error = "please select valid proof"
            }
            else{
                textConvertor(binding.addressProof.text.toString())
                isAddressProofSelected = true
                documentName?.let { name -> MediaHelper.openGalleryToSelectMedia(false, name) }
            }
        }
    }


    private fun onClickBtnIdProof(){
        binding.btnIdProof.setOnClickListener{
            if (binding.idProof.text == null || binding.idProof.text!!.isEmpty()){
                binding.idProof.error = "please select valid id proof"
            }
            else{
                textConvertor(binding.idProof.text.toString())
                isIdProofSelected = true
                documentName?.let { name -> MediaHelper.openGalleryToSelectMedia(false, name) }
            }
        }
    }

    private fun onClickLogout(){
        binding.tvLogout.setOnClickListener{
            // Clears the stored token and session before going back to the landing screen.
            AuthenticationInterceptor.setAuthToken(null)
            sessionManager.clearSession()
            findNavController().navigate(R.id.landingFragment)
        }
    }



    private fun parseServicesFromJson(){
        // TypeToken keeps the generic element type so Gson can build Service objects rather than
        // untyped maps.
        val serviceListType = object : TypeToken<Collection<Service?>?>() {}
        val servicesList = gson!!.fromJson<Collection<Service>>(StaticData.services, serviceListType.type)
        val serviceAdapterList = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, servicesList.map { it?.name })
        binding.services.setAdapter(serviceAdapterList)
        // Every service whose name matches is added, so picking the same service twice adds its id
        // twice and shows two chips.
        binding.services.setOnItemClickListener { parent, view, position, _ ->
            for (i in servicesList) {
                if (i.name!! == parent!!.adapter.getItem(position)) {
                    serviceList.add(i.id!!)
                    addChipToGroup(i.name!!)
                    binding.etService.editText?.text?.clear()
                }
            }
        }
    }

    /**
     * Same pattern as the service list, but a pick stores one city and its bounds instead of
     * appending to a list.
     */
    private fun parseCityFromJson(){
        val cityListType = object : TypeToken<Collection<City?>?>() {}
        val cityList = gson!!.fromJson<Collection<City>>(StaticData.cities, cityListType.type)
        val cityAdapterList = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, cityList.map { it?.name })
        binding.cities.setAdapter(cityAdapterList)
        // The list shown is filtered by what was typed, so its row number is not the index in
        // cityList: the picked name is looked up there.
        binding.cities.setOnItemClickListener { parent, _, row, _ ->
            val position = cityList.indexOfFirst { it?.name == parent.getItemAtPosition(row) }
            // The shown names all come from cityList, so the lookup above finds a match and
            // elementAt gets a valid index.
            cityId = cityList.elementAt(position)?.id
            selectedCity = cityList.elementAt(position)
            boundingBox = "bbox:" + cityList.elementAt(position)?.minLongitude.toString() + "," + cityList.elementAt(position)?.minLatitude.toString() + "," +
                    cityList.elementAt(position)?.maxLongitude.toString() + "," + cityList.elementAt(position)?.maxLatitude.toString()
            Logger.e("jordan city id is "+cityList.elementAt(position)?.name)
        }
    }

    /**
     * A pick stores the profession id and name; signup sends the stored id, but takes the name
     * from the field text.
     */
    private fun parseProfessionsFromJson(){
        val professionListType = object : TypeToken<Collection<Profession?>?>() {}
        val professionList = gson!!.fromJson<Collection<Profession>>(StaticData.professions, professionListType.type)
        val professionAdapterList = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, professionList.map { it?.name })
        binding.profession.setAdapter(professionAdapterList)
        binding.profession.setOnItemClickListener { parent, _, row, _ ->
            val position = professionList.indexOfFirst { it?.name == parent.getItemAtPosition(row) }
            // The !! throws NullPointerException if the matching JSON entry has no id or no name.
            professionId = professionList.elementAt(position).id!!
            professionName = professionList.elementAt(position).name!!
        }
    }

    private fun signup(){
        val signupFormRequest = SignupFormRequest()
        signupFormRequest.cityId = cityId
        // Text fields are sent as typed; an absent EditText becomes the string "null" through
        // toString on a null value.
        signupFormRequest.cityName = binding.etCity.editText?.text.toString()
        signupFormRequest.email = binding.etEmail.editText?.text.toString()
        signupFormRequest.professionId = professionId
        signupFormRequest.professionName = binding.etProfession.editText?.text.toString()
        signupFormRequest.company_name = binding.etCompanyName.editText?.text.toString()
        signupFormRequest.name = binding.etOwnerName.editText?.text.toString()
        signupFormRequest.address = binding.etAddress.editText?.text.toString()
        signupFormRequest.zipCode = binding.etPinCode.editText?.text.toString()
        authViewModel.signup(signupFormRequest)

    }

    private fun doCompanyServiceLink(){
        val request = CompanyServiceRequest()
        request.services = serviceList
        // Converts the Places coordinates and address into the app's own LatLng request model;
        // each value is null if no place was fetched.
        request.latLng = com.fenrelia.app.leadm.data.remote.model.LatLng(selectedLocation?.latLng?.latitude, selectedLocation?.latLng?.longitude, selectedLocation?.address)
        // toLong throws NumberFormatException if the text is empty or not a whole number.
        request.minRange = binding.etMinRange.editText?.text.toString().toLong()
        request.range = binding.etMaxRange.editText?.text.toString().toLong()
        // Without a companyId nothing is sent and no message is shown.
        companyId?.let { authViewModel.addCompanyServices(it, request) }
    }

    private fun uploadDocuments(){
        // Sends whatever document fields have been filled so far; the same Document object is
        // reused across taps.
        companyId?.let { authViewModel.uploadDocuments(it, document) }
    }



     /**
      * Both callbacks required by the base class are left empty here.
      */
     override fun onConnectionEstablished(requestCode: Int) {}
     override fun onUserCanceled(requestCode: Int) {}

    // GooglePlacesApi
    private fun fetchPlaceDetails(placeId: String) {
        // Only these fields are requested, so the returned Place has id, name, address and
        // coordinates filled.
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.LAT_LNG
        )
        val request = FetchPlaceRequest.builder(placeId, placeFields).build()

        // A failure is ignored and selectedLocation keeps its previous value.
        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                selectedLocation = response.place
            }
            .addOnFailureListener { }
    }

    private fun getAutocompletePredictions(query: String) {
        // With no picked city, or a city missing any bound, no request is made and the suggestions
        // stay as they were.
        selectedCity?.let { city ->
            if (city.minLatitude != null && city.minLongitude != null && city.maxLatitude != null && city.maxLongitude != null) {
                val southwest = LatLng(city.minLatitude!!, city.minLongitude!!)
                val northeast = LatLng(city.maxLatitude!!, city.maxLongitude!!)
                val bounds = RectangularBounds.newInstance(southwest, northeast)

                // Results are limited to India and to the city's rectangle, and they share the
                // fragment's session token.
                val request = FindAutocompletePredictionsRequest.builder()
                    .setQuery(query)
                    .setCountries("IN")
                    .setLocationRestriction(bounds)
                    .setSessionToken(sessionToken)
                    .build()

                placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener { response ->
                        val autocompletePredictions = response.autocompletePredictions
                        val suggestions = mutableListOf<String>()
                        // The map is cleared per response so that only the current suggestions can
                        // be resolved.
                        predictionMap.clear()

                        for (prediction in autocompletePredictions) {
                            // getFullText(null) returns plain text; two predictions with the same
                            // text share one map key, and the later one wins.
                            val description = prediction.getFullText(null).toString()
                            suggestions.add(description)
                            predictionMap[description] = prediction
                        }

                        updateAutoCompleteTextView(suggestions)
                    }
                    .addOnFailureListener { }
            }
        }
    }

}
