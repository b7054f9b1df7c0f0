/*
 * Turns a user profile response from the network into a stored User, and exposes the stored user
 * as a stream. insertUser reads the current row from the DAO and hands it, with the response and
 * the call type, to a mapper. The mapper picks one of two builders by call type and returns null
 * for any other type, in which case nothing is written. Each builder copies onto the existing user
 * when there is one, so columns it does not set keep their earlier values; otherwise it builds a
 * new User. Absent nested address, region or payment data becomes empty strings or false rather
 * than null.
 */
package com.selberel.data.model.local

import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.api.model.responses.GetUserProfileApiResponse
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own: every read and write goes through userDao, and the mapping functions
 * are pure apart from the row passed in.
 */
class UserDaoHelper(private val userDao: UserDao) {

    suspend fun insertUser(userProfileApiResponse: GetUserProfileApiResponse, serviceCalledEnum: ServiceCalledEnum) {
        // The current row from userDao.getUser() is fetched before mapping so the builders can
        // merge into it; let skips the insert when the mapper returns null.
        mapUserProfileApiResponse(userProfileApiResponse, serviceCalledEnum, userDao.getUser())?.let {
            userDao.insert(it)
        }
    }

    /**
     * Passes the DAO's observeUser flow through unchanged, so no mapping happens on the read side.
     */
    fun getUser(): Flow<User?> = userDao.observeUser()

    /**
     * oldDataUser is the row currently stored, or null when there is none; it is forwarded to
     * whichever builder is chosen.
     */
    private fun mapUserProfileApiResponse(userProfileApiResponse: GetUserProfileApiResponse, serviceCalledEnum: ServiceCalledEnum,
                                          oldDataUser: User?): User? {
        // Example: GET_USER_PROFILE goes to createUserProfile, GET_INITIAL_CONFIG_USER_PROFILE
        // goes to createUserProfileInitialConfig, and any other ServiceCalledEnum value yields
        // null, so insertUser leaves storage untouched.
        return when (serviceCalledEnum) {
            ServiceCalledEnum.GET_USER_PROFILE -> createUserProfile(userProfileApiResponse, oldDataUser)
            ServiceCalledEnum.GET_INITIAL_CONFIG_USER_PROFILE -> createUserProfileInitialConfig(userProfileApiResponse, oldDataUser)
            else -> return null
        }
    }

    /**
     * Maps the full profile call: name, email, date of birth, phone, contactKey and uuid, shipping
     * and billing addresses flattened into separate columns, payment type and masked digits,
     * locale, finance type and updateVersion. countryId, payments, shipping, progressPhotos and
     * smileAccesories are not set here. On the copy path they keep their stored values, and on
     * the new-user path they take whatever defaults User declares.
     */
    private fun createUserProfile(userProfileApiResponse: GetUserProfileApiResponse, oldUser: User?): User {
        // Null handling, traced: if shippingAddress is null, every shippingAddress text column
        // becomes "" and shippingAddressResidential becomes false. If only region is null, just
        // the region code and name become "". emailAddress, firstName, lastName, contactKey and
        // updateVersion are passed without orEmpty. The copy branch and the constructor branch
        // below set the same fields, so a field added to one must be added to the other, or the
        // result will depend on whether a row already existed.
        return oldUser?.copy(
                emailAddress = userProfileApiResponse.emailAddress,
                firstName = userProfileApiResponse.firstName,
                lastName = userProfileApiResponse.lastName,
                dateOfBirth = userProfileApiResponse.dateOfBirth.orEmpty(),
                phoneNumber = userProfileApiResponse.phoneNumber.orEmpty(),
                contactKey = userProfileApiResponse.contactKey,
                uuid = userProfileApiResponse.uuid.orEmpty(),
                shippingAddressFullName = userProfileApiResponse.shippingAddress?.fullName.orEmpty(),
                shippingAddressStreet1 = userProfileApiResponse.shippingAddress?.street1.orEmpty(),
                shippingAddressStreet2 = userProfileApiResponse.shippingAddress?.street2.orEmpty(),
                shippingAddressLocality = userProfileApiResponse.shippingAddress?.locality.orEmpty(),
                shippingAddressSubLocality = userProfileApiResponse.shippingAddress?.sublocality.orEmpty(),
                shippingAddressPostalCode = userProfileApiResponse.shippingAddress?.postalCode.orEmpty(),
                shippingAddressCountry = userProfileApiResponse.shippingAddress?.country.orEmpty(),
                shippingAddressTimeZone = userProfileApiResponse.shippingAddress?.timeZone.orEmpty(),
                shippingAddressResidential = userProfileApiResponse.shippingAddress?.residential ?: false,
                shippingAddressRegionCode = userProfileApiResponse.shippingAddress?.region?.code.orEmpty(),
                shippingAddressRegionName = userProfileApiResponse.shippingAddress?.region?.name.orEmpty(),
                billingAddressFullName = userProfileApiResponse.billingAddress?.fullName.orEmpty(),
                billingAddressStreet1 = userProfileApiResponse.billingAddress?.street1.orEmpty(),
                billingAddressStreet2 = userProfileApiResponse.billingAddress?.street2.orEmpty(),
                billingAddressLocality = userProfileApiResponse.billingAddress?.locality.orEmpty(),
                billingAddressSubLocality = userProfileApiResponse.billingAddress?.sublocality.orEmpty(),
                billingAddressPostalCode = userProfileApiResponse.billingAddress?.postalCode.orEmpty(),
                billingAddressCountry = userProfileApiResponse.billingAddress?.country.orEmpty(),
                billingAddressTimeZone = userProfileApiResponse.billingAddress?.timeZone.orEmpty(),
                billingAddressResidential = userProfileApiResponse.billingAddress?.residential ?: false,
                billingAddressRegionCode = userProfileApiResponse.billingAddress?.region?.code.orEmpty(),
                billingAddressRegionName = userProfileApiResponse.billingAddress?.region?.name.orEmpty(),
                paymentMethodType = userProfileApiResponse.paymentMethod?.methodType.orEmpty(),
                paymentMethodSecureIdentifier = userProfileApiResponse.paymentMethod?.secureIdentifier.orEmpty(),
                locale = userProfileApiResponse.getUserLocale().orEmpty(),
                financeType = userProfileApiResponse.financeType.orEmpty(),
                updateVersion = userProfileApiResponse.updateVersion) ?: User(
                    emailAddress = userProfileApiResponse.emailAddress,
                    firstName = userProfileApiResponse.firstName,
                    lastName = userProfileApiResponse.lastName,
                    dateOfBirth = userProfileApiResponse.dateOfBirth.orEmpty(),
                    phoneNumber = userProfileApiResponse.phoneNumber.orEmpty(),
                    contactKey = userProfileApiResponse.contactKey,
                    uuid = userProfileApiResponse.uuid.orEmpty(),
                    shippingAddressFullName = userProfileApiResponse.shippingAddress?.fullName.orEmpty(),
                    shippingAddressStreet1 = userProfileApiResponse.shippingAddress?.street1.orEmpty(),
                    shippingAddressStreet2 = userProfileApiResponse.shippingAddress?.street2.orEmpty(),
                    shippingAddressLocality = userProfileApiResponse.shippingAddress?.locality.orEmpty(),
                    shippingAddressSubLocality = userProfileApiResponse.shippingAddress?.sublocality.orEmpty(),
                    shippingAddressPostalCode = userProfileApiResponse.shippingAddress?.postalCode.orEmpty(),
                    shippingAddressCountry = userProfileApiResponse.shippingAddress?.country.orEmpty(),
                    shippingAddressTimeZone = userProfileApiResponse.shippingAddress?.timeZone.orEmpty(),
                    shippingAddressResidential = userProfileApiResponse.shippingAddress?.residential ?: false,
                    shippingAddressRegionCode = userProfileApiResponse.shippingAddress?.region?.code.orEmpty(),
                    shippingAddressRegionName = userProfileApiResponse.shippingAddress?.region?.name.orEmpty(),
                    billingAddressFullName = userProfileApiResponse.billingAddress?.fullName.orEmpty(),
                    billingAddressStreet1 = userProfileApiResponse.billingAddress?.street1.orEmpty(),
                    billingAddressStreet2 = userProfileApiResponse.billingAddress?.street2.orEmpty(),
                    billingAddressLocality = userProfileApiResponse.billingAddress?.locality.orEmpty(),
                    billingAddressSubLocality = userProfileApiResponse.billingAddress?.sublocality.orEmpty(),
                    billingAddressPostalCode = userProfileApiResponse.billingAddress?.postalCode.orEmpty(),
                    billingAddressCountry = userProfileApiResponse.billingAddress?.country.orEmpty(),
                    billingAddressTimeZone = userProfileApiResponse.billingAddress?.timeZone.orEmpty(),
                    billingAddressResidential = userProfileApiResponse.billingAddress?.residential ?: false,
                    billingAddressRegionCode = userProfileApiResponse.billingAddress?.region?.code.orEmpty(),
                    billingAddressRegionName = userProfileApiResponse.billingAddress?.region?.name.orEmpty(),
                    paymentMethodType = userProfileApiResponse.paymentMethod?.methodType.orEmpty(),
                    paymentMethodSecureIdentifier = userProfileApiResponse.paymentMethod?.secureIdentifier.orEmpty(),
                    locale = userProfileApiResponse.getUserLocale().orEmpty(),
                    financeType = userProfileApiResponse.financeType.orEmpty(),
                    updateVersion = userProfileApiResponse.updateVersion
            )
    }

    /**
     * Maps the initial-config call, a smaller field set: identity fields, countryId, locale, and
     * the payments, shipping, progressPhotos and smileAccesories values passed through as they
     * are. Addresses, date of birth, phone, payment method and finance type are not touched. When
     * a row exists, a full profile write and this write both copy onto it, so each keeps the
     * columns the other one set.
     */
    private fun createUserProfileInitialConfig(userProfileApiResponse: GetUserProfileApiResponse, oldUser: User?): User {
        // As in createUserProfile, the copy branch and the constructor branch must list the same
        // fields; the response's smileAccesories value feeds User.smileAccesories.
        return oldUser?.copy(
                emailAddress = userProfileApiResponse.emailAddress,
                firstName = userProfileApiResponse.firstName,
                lastName = userProfileApiResponse.lastName,
                contactKey = userProfileApiResponse.contactKey,
                uuid = userProfileApiResponse.uuid.orEmpty(),
                countryId = userProfileApiResponse.countryId.orEmpty(),
                locale = userProfileApiResponse.getUserLocale().orEmpty(),
                payments = userProfileApiResponse.payments,
                shipping = userProfileApiResponse.shipping,
                progressPhotos = userProfileApiResponse.progressPhotos,
                smileAccesories = userProfileApiResponse.smileAccesories,
                updateVersion = userProfileApiResponse.updateVersion) ?: User(
                    emailAddress = userProfileApiResponse.emailAddress,
                    firstName = userProfileApiResponse.firstName,
                    lastName = userProfileApiResponse.lastName,
                    contactKey = userProfileApiResponse.contactKey,
                    uuid = userProfileApiResponse.uuid.orEmpty(),
                    countryId = userProfileApiResponse.countryId.orEmpty(),
                    locale = userProfileApiResponse.getUserLocale().orEmpty(),
                    payments = userProfileApiResponse.payments,
                    shipping = userProfileApiResponse.shipping,
                    progressPhotos = userProfileApiResponse.progressPhotos,
                    smileAccesories = userProfileApiResponse.smileAccesories,
                    updateVersion = userProfileApiResponse.updateVersion
            )
    }
}
