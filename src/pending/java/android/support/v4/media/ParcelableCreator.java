/*
 * Rebuilds saved objects from a Parcel for many unrelated types, one creator instance per type.
 * createFromParcel reads the object chosen by the type field, and newArray returns an array of the
 * matching class. Most branches read primitives in a fixed order that must mirror how the object
 * was written, often after setting defaults that those reads then overwrite. Other branches hand
 * the Parcel to a constructor or, for media descriptions, convert a framework MediaDescription.
 * Any type value without its own case, including 25, falls to a field-tagged reader that builds a
 * GoogleSignInAccount.
 */
package android.support.v4.media;

import flexbox.FlexboxLayoutParams;
import flexbox.FlexboxManagerLayoutParams;
import flexbox.FlexboxSavedState;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.BackStackRecordState;
import androidx.fragment.app.BackStackState;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerState;
import androidx.fragment.app.FragmentState;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.versionedparcelable.ParcelImpl;

import parcels.ParcelRecord;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.crypto.tink.internal.ClassLoaderAnchor;

import util.ParcelReader;

import java.util.ArrayList;

import listeners.ListenerToggle;
import listeners.ListenerInfo;

import scroll.ScrollState;

import saved.FloatPairState;

/**
 * Parcelable creator shared by several parcelable types; {@link #type} selects which one is read.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and read by both methods, so an instance pairs its reader with arrays
     * of the same class.
     */
    public final int type;

    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Each case must consume exactly what its writer produced; reading one value too many or
        // too few shifts every later read from the same Parcel.
        switch (this.type) {
            case 0:
                // Types 0, 2, 4, 8, 9, 10, 15, 16, 19 and 23 leave all of the reading to the
                // class's own Parcel constructor.
                return new MediaBrowserCompat$MediaItem(in);
            case 1:
                MediaDescriptionCompat mediaDescriptionCompat = null;
                // The framework creator reads the data; the rest of this case copies its fields
                // into the compat object.
                Object description = MediaDescription.CREATOR.createFromParcel(in);
                // A null framework description makes this case return null.
                if (description != null) {
                    MediaDescription descriptionObj = (MediaDescription) description;
                    String mediaId = descriptionObj.getMediaId();
                    CharSequence title = descriptionObj.getTitle();
                    CharSequence subtitle = descriptionObj.getSubtitle();
                    CharSequence description1 = descriptionObj.getDescription();
                    Bitmap icon = descriptionObj.getIconBitmap();
                    Uri iconUri = descriptionObj.getIconUri();
                    Bundle extras = descriptionObj.getExtras();
                    Uri mediaUri = null;
                    if (extras != null) {
                        // The class loader is set before getParcelable so that the Uri stored in
                        // the bundle can be unmarshalled.
                        extras.setClassLoader(ClassLoaderAnchor.class.getClassLoader());
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    // the media URI travels in the extras; extras that only carried it become null
                    if (mediaUri != null) {
                        // Example: extras holding only the media URI and the flag (size 2) become
                        // null; extras holding the URI plus one other key (size 2 but no flag)
                        // keep that other key after both removals.
                        if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        } else {
                            extras = null;
                        }
                    }
                    // Only when the extras gave no URI, and only on API 23 or later, is the
                    // framework's own media URI used.
                    if (mediaUri == null && Build.VERSION.SDK_INT >= 23) {
                        mediaUri = descriptionObj.getMediaUri();
                    }
                    mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description1, icon, iconUri, extras, mediaUri);
                    mediaDescriptionCompat.mDescriptionObj = description;
                }
                return (Object)mediaDescriptionCompat;
            case 2:
                return new MediaMetadataCompat(in);
            case 3:
                // The int is read before the float, matching the order in which they were written.
                return new RatingCompat(in.readInt(), in.readFloat());
            case 4:
                return new MediaSessionCompat$QueueItem(in);
            case 5: {
                // Starts empty and then takes the ResultReceiver that the framework creator reads
                // next.
                MediaSessionCompat$ResultReceiverWrapper wrapper = new MediaSessionCompat$ResultReceiverWrapper();
                wrapper.mResultReceiver = ResultReceiver.CREATOR.createFromParcel(in);
                return wrapper;
            }
            case 6: {
                // A null class loader makes Parcel fall back to its default loader; whatever is
                // read goes straight into the token.
                Parcelable assumedParcelable = (Parcelable) in.readParcelable(null);
                return new MediaSessionCompat$Token(assumedParcelable);
            }
            case 7: {
                // Five ints in a fixed sequence: volume type, control type, maximum, current, then
                // audio stream.
                ParcelableVolumeInfo volumeInfo = new ParcelableVolumeInfo();
                volumeInfo.volumeType = in.readInt();
                volumeInfo.controlType = in.readInt();
                volumeInfo.maxVolume = in.readInt();
                volumeInfo.currentVolume = in.readInt();
                volumeInfo.audioStream = in.readInt();
                return volumeInfo;
            }
            case 8:
                return new PlaybackStateCompat(in);
            case 9:
                return new ParcelRecord(in);
            case 10:
                return new ActivityResult(in);
            case 11: {
                Parcelable intent = in.readParcelable(IntentSender.class.getClassLoader());
                // The IntentSender must be present; checkNotNull throws if it was written as null.
                Intrinsics.checkNotNull(intent);

                // Java evaluates arguments left to right, so the fill-in Intent is read before the
                // two ints, in write order; the Intent itself may be null.
                return new IntentSenderRequest((IntentSender) intent, (Intent) in.readParcelable(Intent.class.getClassLoader()), in.readInt(), in.readInt());
            }
            case 12: {
                ListenerInfo info = new ListenerInfo();
                // The record holds a single int.
                info.id = in.readInt();
                return info;
            }
            case 13: {
                // The constructor reads its own part first; the enabled flag follows as one byte,
                // where any nonzero value means true.
                ListenerToggle toggle = new ListenerToggle(in);
                toggle.enabled = in.readByte() != 0;
                return toggle;
            }
            case 14: {
                // The constructor reads first; the position int comes right after what it
                // consumed.
                ScrollState state = new ScrollState(in);
                state.position = in.readInt();
                return state;
            }
            case 15:
                return new BackStackRecordState(in);
            case 16:
                return new BackStackState(in);
            case 17: {
                FragmentManager.LaunchedFragmentInfo launchedInfo = new FragmentManager.LaunchedFragmentInfo();
                // The who string comes before the request code.
                launchedInfo.mWho = in.readString();
                launchedInfo.mRequestCode = in.readInt();
                return launchedInfo;
            }
            case 18: {
                FragmentManagerState managerState = new FragmentManagerState();
                // These defaults are all overwritten below; the reads from the active list through
                // the launched fragments must follow the writer's order.
                managerState.mPrimaryNavActiveWho = null;
                managerState.mBackStackStateKeys = new ArrayList<>();
                managerState.mBackStackStates = new ArrayList<>();
                managerState.mActive = in.createStringArrayList();
                managerState.mAdded = in.createStringArrayList();
                // Back-stack records are read through BackStackRecordState.CREATOR, so their
                // format is set by that creator.
                managerState.mBackStack = in.createTypedArray(BackStackRecordState.CREATOR);
                managerState.mBackStackIndex = in.readInt();
                managerState.mPrimaryNavActiveWho = in.readString();
                managerState.mBackStackStateKeys = in.createStringArrayList();
                managerState.mBackStackStates = in.createTypedArrayList(BackStackState.CREATOR);
                managerState.mLaunchedFragments = in.createTypedArrayList(FragmentManager.LaunchedFragmentInfo.CREATOR);
                return managerState;
            }
            case 19:
                return new FragmentState(in);
            case 20: {
                LinearLayoutManager.SavedState linearState = new LinearLayoutManager.SavedState();
                linearState.mAnchorPosition = in.readInt();
                linearState.mAnchorOffset = in.readInt();
                // Booleans travel as ints and only 1 means true; any other value, such as 2, reads
                // as false.
                linearState.mAnchorLayoutFromEnd = in.readInt() == 1;
                return linearState;
            }
            case 21: {
                StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem spanItem = new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem();
                spanItem.mPosition = in.readInt();
                spanItem.mGapDir = in.readInt();
                spanItem.mHasUnwantedGapAfter = in.readInt() == 1;
                // The count decides the array: with 3, an int[3] is allocated and filled; with 0
                // or a negative count, nothing is read and mGapPerSpan is not assigned.
                int spanCount = in.readInt();
                if (spanCount > 0) {
                    in.readIntArray(spanItem.mGapPerSpan = new int[spanCount]);
                }
                return spanItem;
            }
            case 22: {
                StaggeredGridLayoutManager.SavedState gridState = new StaggeredGridLayoutManager.SavedState();
                gridState.mAnchorPosition = in.readInt();
                gridState.mVisibleAnchorPosition = in.readInt();
                // Each size is stored even when it is zero, but its array is allocated and read
                // only when the size is positive.
                int spanOffsetsSize = in.readInt();
                gridState.mSpanOffsetsSize = spanOffsetsSize;
                if (spanOffsetsSize > 0) {
                    in.readIntArray(gridState.mSpanOffsets = new int[spanOffsetsSize]);
                }
                int spanLookupSize = in.readInt();
                gridState.mSpanLookupSize = spanLookupSize;
                if (spanLookupSize > 0) {
                    in.readIntArray(gridState.mSpanLookup = new int[spanLookupSize]);
                }
                // Three layout flags in sequence, each true only for an int of 1.
                gridState.mReverseLayout = in.readInt() == 1;
                gridState.mAnchorLayoutFromEnd = in.readInt() == 1;
                gridState.mLastLayoutRTL = in.readInt() == 1;
                // The full-span items come last, read as a list with the FullSpanItem class
                // loader.
                gridState.mFullSpanItems = in.readArrayList(StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem.class.getClassLoader());
                return gridState;
            }
            case 23:
                return new ParcelImpl(in);
            case 24: {
                FloatPairState pairState = new FloatPairState();
                // Defaults are set first, then the two floats overwrite them; extra stays null
                // unless the following flag int is exactly 1.
                pairState.secondValue = 0.0F;
                pairState.extra = null;
                pairState.firstValue = 0.0F;
                pairState.firstValue = in.readFloat();
                pairState.secondValue = in.readFloat();
                if (in.readInt() == 1) {
                    pairState.extra = in.readParcelable(Object.class.getClassLoader());
                }
                return pairState;
            }
            case 26: {
                // The constructor values and the defaults below are all replaced by the reads that
                // follow, so only the read order matters: order, flex values, size limits, wrap
                // flag, four margins, then height and width.
                FlexboxLayoutParams params = new FlexboxLayoutParams(0, 0);
                params.order = 1;
                params.flexGrow = 0.0F;
                params.flexShrink = 1.0F;
                params.alignSelf = -1;
                params.flexBasisPercent = -1.0F;
                params.minWidth = -1;
                params.minHeight = -1;
                params.maxWidth = 16777215;
                params.maxHeight = 16777215;
                params.order = in.readInt();
                params.flexGrow = in.readFloat();
                params.flexShrink = in.readFloat();
                params.alignSelf = in.readInt();
                params.flexBasisPercent = in.readFloat();
                params.minWidth = in.readInt();
                params.minHeight = in.readInt();
                params.maxWidth = in.readInt();
                params.maxHeight = in.readInt();
                params.wrapBefore = in.readByte() != 0;
                params.bottomMargin = in.readInt();
                params.leftMargin = in.readInt();
                params.rightMargin = in.readInt();
                params.topMargin = in.readInt();
                params.height = in.readInt();
                params.width = in.readInt();
                return params;
            }
            case 27: {
                // Same layout as the previous case without the leading order int; flexGrow through
                // width are read in the same sequence.
                FlexboxManagerLayoutParams managerParams = new FlexboxManagerLayoutParams(-2, -2);
                managerParams.flexGrow = 0.0F;
                managerParams.flexShrink = 1.0F;
                managerParams.alignSelf = -1;
                managerParams.flexBasisPercent = -1.0F;
                managerParams.maxWidth = 16777215;
                managerParams.maxHeight = 16777215;
                managerParams.flexGrow = in.readFloat();
                managerParams.flexShrink = in.readFloat();
                managerParams.alignSelf = in.readInt();
                managerParams.flexBasisPercent = in.readFloat();
                managerParams.minWidth = in.readInt();
                managerParams.minHeight = in.readInt();
                managerParams.maxWidth = in.readInt();
                managerParams.maxHeight = in.readInt();
                managerParams.wrapBefore = in.readByte() != 0;
                managerParams.bottomMargin = in.readInt();
                managerParams.leftMargin = in.readInt();
                managerParams.rightMargin = in.readInt();
                managerParams.topMargin = in.readInt();
                managerParams.height = in.readInt();
                managerParams.width = in.readInt();
                return managerParams;
            }
            case 28: {
                FlexboxSavedState flexState = new FlexboxSavedState();
                // Two ints: the anchor position, then its offset.
                flexState.anchorPosition = in.readInt();
                flexState.anchorOffset = in.readInt();
                return flexState;
            }
            default:
                // Google sign-in account stored as numbered fields after a header
                int header = ParcelReader.readHeader(in);
                String idToken = null;
                String email = null;
                Uri photoUrl = null;
                // Start values for fields that may be absent from the data.
                ArrayList grantedScopes = null;
                String givenName = null;
                String displayName = null;
                String serverAuthCode = null;
                String obfuscatedIdentifier = null;
                String familyName = null;
                long timestamp = 0L;
                String id = null;
                int version = 0;
                // Fields may come in any order or be missing; a missing field keeps its null or
                // zero start value.
                while (in.dataPosition() < header) {
                    int field = in.readInt();
                    // The low 16 bits of the tag choose the field, so a tag of 0x00200004 selects
                    // 4, the email; the whole tag is still passed to the field reader.
                    switch ((char) (field & 0xFFFF)) {
                        case 1:
                            version = ParcelReader.readIntField(in, field);
                            break;
                        case 2:
                            id = ParcelReader.readStringField(in, field);
                            break;
                        case 3:
                            idToken = ParcelReader.readStringField(in, field);
                            break;
                        case 4:
                            email = ParcelReader.readStringField(in, field);
                            break;
                        case 5:
                            displayName = ParcelReader.readStringField(in, field);
                            break;
                        case 6:
                            photoUrl = (Uri) ParcelReader.readParcelableField(in, field, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = ParcelReader.readStringField(in, field);
                            break;
                        case 8:
                            timestamp = ParcelReader.readLongField(in, field);
                            break;
                        case 9:
                            obfuscatedIdentifier = ParcelReader.readStringField(in, field);
                            break;
                        case 10:
                            grantedScopes = ParcelReader.readTypedListField(in, field, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = ParcelReader.readStringField(in, field);
                            break;
                        case 12:
                            familyName = ParcelReader.readStringField(in, field);
                            break;
                        default:
                            // Unknown field numbers are skipped, so data carrying extra fields
                            // still parses.
                            ParcelReader.skipField(in, field);
                            break;
                    }
                }
                // Receives the same end position once the loop has stopped.
                ParcelReader.finishHeader(in, header);

                // The arguments are passed in field-number order, from version through family
                // name.
                return new GoogleSignInAccount(version, id, idToken, email, displayName, photoUrl, serverAuthCode, timestamp, obfuscatedIdentifier, grantedScopes, givenName, familyName);

        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Mirrors createFromParcel case by case, including the default branch, so items and arrays
        // built by one instance share a class.
        switch (this.type) {
            case 0:
                return (Object[]) new MediaBrowserCompat$MediaItem[size];
            case 1:
                return (Object[]) new MediaDescriptionCompat[size];
            case 2:
                return (Object[]) new MediaMetadataCompat[size];
            case 3:
                return (Object[]) new RatingCompat[size];
            case 4:
                return (Object[]) new MediaSessionCompat$QueueItem[size];
            case 5:
                return (Object[]) new MediaSessionCompat$ResultReceiverWrapper[size];
            case 6:
                return (Object[]) new MediaSessionCompat$Token[size];
            case 7:
                return (Object[]) new ParcelableVolumeInfo[size];
            case 8:
                return (Object[]) new PlaybackStateCompat[size];
            case 9:
                return (Object[]) new ParcelRecord[size];
            case 10:
                return (Object[]) new ActivityResult[size];
            case 11:
                return (Object[]) new IntentSenderRequest[size];
            case 12:
                return (Object[]) new ListenerInfo[size];
            case 13:
                return (Object[]) new ListenerToggle[size];
            case 14:
                return (Object[]) new ScrollState[size];
            case 15:
                return (Object[]) new BackStackRecordState[size];
            case 16:
                return (Object[]) new BackStackState[size];
            case 17:
                return (Object[]) new FragmentManager.LaunchedFragmentInfo[size];
            case 18:
                return (Object[]) new FragmentManagerState[size];
            case 19:
                return (Object[]) new FragmentState[size];
            case 20:
                return (Object[]) new LinearLayoutManager.SavedState[size];
            case 21:
                return (Object[]) new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem[size];
            case 22:
                return (Object[]) new StaggeredGridLayoutManager.SavedState[size];
            case 23:
                return (Object[]) new ParcelImpl[size];
            case 24:
                return (Object[]) new FloatPairState[size];
            case 26:
                return (Object[]) new FlexboxLayoutParams[size];
            case 27:
                return (Object[]) new FlexboxManagerLayoutParams[size];
            case 28:
                return (Object[]) new FlexboxSavedState[size];
            default:
                return (Object[]) new GoogleSignInAccount[size];
        }
    }
}
