/*
 * Takes a JSON:API response that wraps an Identity and turns it and its included array into typed
 * objects, which it holds in final fields. The only entry point is extract; each private helper
 * makes one pass over the included array. Consent, the pincode Code, usecases and offline media
 * usecases are chosen by following the identity's relationship linkages. AR overlay models, OCR
 * models, integration scopes and provider customizations are taken from every included item of
 * their class, without reading any linkage. A null field means the data was missing or nothing
 * matched, while an empty list means the scan found nothing.
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.api.JsonApi;

import java.util.ArrayList;
import java.util.List;

class IdentityExtractor {

    final Identity identity;
    final JsonApi.Included[] included;

    /**
     * These are null when the identity has no relationships or the response has no included array.
     * usecases and offlineMediaUsecases are also null when their linkage is absent. The other
     * lists are never null otherwise.
     */
    final Code code;
    final Consent consent;
    final List<Usecase> usecases;
    final List<ProviderCustomization> providerCustomizations;
    final List<OfflineMediaUsecase> offlineMediaUsecases;
    final List<OcrShortModel> ocrShortModels;
    final List<ArOverlayModel> arOverlayModels;
    final List<IntegrationScope> integrationScopes;

    private IdentityExtractor(Identity identity, JsonApi.Included[] included, Consent consent, List<Usecase> usecases, Code code, List<ProviderCustomization> providerCustomizations, List<ArOverlayModel> arOverlayModels, List<OfflineMediaUsecase> offlineMediaUsecases, List<OcrShortModel> ocrShortModels, List<IntegrationScope> integrationScopes) {
        this.identity = identity;
        this.included = included;
        this.consent = consent;
        this.usecases = usecases;
        this.code = code;
        this.providerCustomizations = providerCustomizations;
        this.offlineMediaUsecases = offlineMediaUsecases;
        this.ocrShortModels = ocrShortModels;
        this.arOverlayModels = arOverlayModels;
        this.integrationScopes = integrationScopes;
    }

    /**
     * Returns null when no identity can be unwrapped, so callers must handle a missing result
     * before reading any field.
     */
    static IdentityExtractor extract(JsonApi.Wrapper<Identity> remote) {
        Identity identity = JsonApi.Wrapper.unwrap(remote);
        if (remote == null || identity == null) {
            return null;
        }
        Identity.Relationships relationships = identity.relationships;
        JsonApi.Included[] included = remote.included();
        // The identity and included array are still returned here, but every derived field is
        // null, lists included, so callers cannot assume an empty list.
        if (relationships == null || included == null) {
            return new IdentityExtractor(identity, included, null, null, null, null, null, null, null, null);
        }
        Consent consent = extractConsent(relationships, included);
        List<Usecase> usecases = extractUsecases(relationships, included);
        Code code = extractCode(relationships, included);
        List<ProviderCustomization> providerCustomizations = extractProviderCustomizations(relationships, included);
        List<OfflineMediaUsecase> offlineMediaUsecases = extractOfflineMediaUsecases(relationships, included);
        List<OcrShortModel> ocrShortModels = extractOcrShortModel(relationships, included);
        List<ArOverlayModel> arOverlayModels = extractArOverlayModels(relationships, included);
        List<IntegrationScope> integrationScopes = extractIntegrationScopes(relationships, included);
        return new IdentityExtractor(identity, included, consent, usecases, code, providerCustomizations, arOverlayModels, offlineMediaUsecases, ocrShortModels, integrationScopes);
    }

    /**
     * Keeps every ArOverlayModel in the order of the included array; the relationships argument is
     * not read.
     */
    private static List<ArOverlayModel> extractArOverlayModels(Identity.Relationships relationships, JsonApi.Included[] included) {
        List<ArOverlayModel> arOverlayModels = new ArrayList<>();
        for (JsonApi.Included candidate : included) {
            if (candidate instanceof ArOverlayModel) {
                arOverlayModels.add((ArOverlayModel) candidate);
            }
        }
        return arOverlayModels;
    }

    /**
     * Uses the first included item that matches the pincode linkage. That item must be a Pincode
     * or the cast throws ClassCastException. It returns null when the linkage is absent or nothing
     * matches.
     */
    private static Code extractCode(Identity.Relationships relationships, JsonApi.Included[] included) {
        JsonApi.Linkage link = JsonApi.Wrapper.unwrap(relationships.pincode);
        if (link == null) {
            return null;
        }
        for (JsonApi.Included candidate : included) {
            if (link.matches(candidate)) {
                return new Code((Pincode) candidate);
            }
        }
        return null;
    }

    /**
     * Works like extractCode: the first match to the consent linkage is cast to Consent, and the
     * result is null when the linkage is absent or nothing matches.
     */
    private static Consent extractConsent(Identity.Relationships relationships, JsonApi.Included[] included) {
        JsonApi.Linkage link = JsonApi.Wrapper.unwrap(relationships.consent);
        if (link == null) {
            return null;
        }
        for (JsonApi.Included candidate : included) {
            if (link.matches(candidate)) {
                return (Consent) candidate;
            }
        }
        return null;
    }

    /**
     * Keeps every IntegrationScope in included order, whatever the identity's relationships say.
     */
    private static List<IntegrationScope> extractIntegrationScopes(Identity.Relationships relationships, JsonApi.Included[] included) {
        List<IntegrationScope> integrationScopes = new ArrayList<>();
        for (JsonApi.Included candidate : included) {
            if (candidate instanceof IntegrationScope) {
                integrationScopes.add((IntegrationScope) candidate);
            }
        }
        return integrationScopes;
    }

    /**
     * Keeps every OcrShortModel in included order, whatever the identity's relationships say.
     */
    private static List<OcrShortModel> extractOcrShortModel(Identity.Relationships relationships, JsonApi.Included[] included) {
        List<OcrShortModel> ocrShortModels = new ArrayList<>();
        for (JsonApi.Included candidate : included) {
            if (candidate instanceof OcrShortModel) {
                ocrShortModels.add((OcrShortModel) candidate);
            }
        }
        return ocrShortModels;
    }

    /**
     * Works in two passes. The first collects the ids of linkages typed OfflineMediaUsecase.TYPE.
     * The second keeps included OfflineMediaUsecase objects whose id is among them. The result
     * follows included order, not linkage order, and an object that appears twice in included is
     * kept twice. Each lookup is a linear List.contains.
     */
    private static List<OfflineMediaUsecase> extractOfflineMediaUsecases(Identity.Relationships relationships, JsonApi.Included[] included) {
        JsonApi.Linkage[] links = JsonApi.Wrapper.unwrap(relationships.offlineMediaUsecases);
        if (links == null) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (JsonApi.Linkage link : links) {
            if (link.is(OfflineMediaUsecase.TYPE)) {
                ids.add(link.id());
            }
        }
        List<OfflineMediaUsecase> offlineMediaUsecases = new ArrayList<>();
        for (JsonApi.Included candidate : included) {
            if (candidate instanceof OfflineMediaUsecase) {
                OfflineMediaUsecase offlineMediaUsecase = (OfflineMediaUsecase) candidate;
                if (ids.contains(offlineMediaUsecase.id)) {
                    offlineMediaUsecases.add(offlineMediaUsecase);
                }
            }
        }
        return offlineMediaUsecases;
    }

    /**
     * Keeps every ProviderCustomization in included order, whatever the identity's relationships
     * say.
     */
    private static List<ProviderCustomization> extractProviderCustomizations(Identity.Relationships relationships, JsonApi.Included[] included) {
        List<ProviderCustomization> providerCustomizations = new ArrayList<>();
        for (JsonApi.Included candidate : included) {
            if (candidate instanceof ProviderCustomization) {
                providerCustomizations.add((ProviderCustomization) candidate);
            }
        }
        return providerCustomizations;
    }

    /**
     * Builds the id set from linkages typed "usecases", then resolves the guest product, language
     * and location. It adds the guest product's own usecase id and filters included Usecases by
     * that set. Which of those survive depends on their call distribution.
     */
    private static List<Usecase> extractUsecases(Identity.Relationships relationships, JsonApi.Included[] included) {
        JsonApi.Linkage[] links = JsonApi.Wrapper.unwrap(relationships.usecases);
        if (links == null) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (JsonApi.Linkage link : links) {
            if (link.is("usecases")) {
                ids.add(link.id());
            }
        }
        JsonApi.Linkage guestProductLink = JsonApi.Wrapper.unwrap(relationships.guestProduct);
        JsonApi.Linkage guestLanguageLink = JsonApi.Wrapper.unwrap(relationships.guestLanguage);
        JsonApi.Linkage guestLocationLink = JsonApi.Wrapper.unwrap(relationships.guestLocation);
        Product guestProduct = null;
        Language guestLanguage = null;
        Location guestLocation = null;
        for (JsonApi.Included candidate : included) {
            if (candidate instanceof Product) {
                // The null check on guestProduct keeps only the first matching Product; the
                // Language and Location branches below use the same first-match rule.
                if (guestProductLink != null && guestProduct == null) {
                    Product candidateProduct = (Product) candidate;
                    if (guestProductLink.matches(candidateProduct)) {
                        guestProduct = candidateProduct;
                    }
                }
            } else if (candidate instanceof Language) {
                if (guestLanguageLink != null && guestLanguage == null) {
                    Language candidateLanguage = (Language) candidate;
                    if (guestLanguageLink.matches(candidateLanguage)) {
                        guestLanguage = candidateLanguage;
                    }
                }
            } else if (candidate instanceof Location) {
                if (guestLocationLink != null && guestLocation == null) {
                    Location candidateLocation = (Location) candidate;
                    if (guestLocationLink.matches(candidateLocation)) {
                        guestLocation = candidateLocation;
                    }
                }
            }
        }
        Product.Relationships guestProductRelationships = guestProduct != null ? guestProduct.relationships : null;
        JsonApi.Linkage guestProductUsecaseLink = guestProductRelationships != null ? JsonApi.Wrapper.unwrap(guestProductRelationships.usecase) : null;
        // The guest product's usecase id is added even when the identity's own usecases linkage
        // does not list it, so an ACD usecase reachable only through the product still qualifies.
        if (guestProductUsecaseLink != null) {
            ids.add(guestProductUsecaseLink.id());
        }
        List<Usecase> usecases = new ArrayList<>();
        for (JsonApi.Included candidate : included) {
            if (candidate instanceof Usecase) {
                Usecase usecase = (Usecase) candidate;
                if (ids.contains(usecase.id)) {
                    // A usecase with a null distribution is dropped without being looked at
                    // further.
                    Usecase.CallDistribution distribution = usecase.callDistribution();
                    if (distribution != null) {
                        switch (distribution) {
                            case CODE:
                                usecases.add(usecase);
                                break;
                            case ACD:
                                // Only the guest product's usecase is kept among ACD ones.
                                // guestProduct is non-null here because guestProductUsecaseLink
                                // was taken from its relationships.
                                if (guestProductUsecaseLink != null && guestProductUsecaseLink.matches(usecase)) {
                                    // Product hash, extended with language code and location id ("-1" when missing)
                                    String hashValue = guestProduct.attributes.hashValue;
                                    // For example, a product hash "abc" with language code "fr"
                                    // and no location becomes "abc,fr,-1", while with neither
                                    // present it stays "abc".
                                    if (guestLanguage != null || guestLocation != null) {
                                        hashValue = hashValue + "," +
                                                (guestLanguage != null ? guestLanguage.attributes.code : "-1") + "," +
                                                (guestLocation != null ? guestLocation.id : "-1");
                                    }
                                    // This writes into the Usecase instance held in the included
                                    // array, so any other holder of that array sees the rewritten
                                    // hash.
                                    usecase.attributes.hashValue = hashValue;
                                    usecases.add(usecase);
                                }
                                break;
                            // Any other distribution is skipped; inside the loop, continue moves
                            // on to the next candidate, with the same effect as break here.
                            default:
                                continue;
                        }
                    }
                }
            }
        }
        return usecases;
    }

}
