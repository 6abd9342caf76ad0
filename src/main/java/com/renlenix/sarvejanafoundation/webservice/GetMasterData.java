/*
 * Fetches master lists from a SOAP web service for UserRegistration, choosing the list by an
 * action code. doInBackground stores the code in a field and sends a GetMasterData request through
 * getXMLResult and the static getServiceResult. onPostExecute reads the code back to pick the
 * district or state parser. A missing network before the call, a failed call, or a body without
 * GetMasterDataResult goes to onError instead.
 */
package com.renlenix.sarvejanafoundation.webservice;

import android.os.AsyncTask;
import android.util.Log;

import com.renlenix.sarvejanafoundation.authentication.UserRegistration;
import com.renlenix.sarvejanafoundation.utils.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetMasterData extends AsyncTask<String, Void, SoapObject> {

    private static final String TAG = GetMasterData.class.getSimpleName();
    private UserRegistration activity;
    private int activityVal = 0;
    /**
     * Written on the worker thread in doInBackground and read on the main thread in onPostExecute;
     * AsyncTask makes the write visible there. It stays empty if the task is cancelled before
     * running.
     */
    private String code = "";

    public GetMasterData(UserRegistration activity, int activity_Type) {
        this.activity = activity;
        this.activityVal = activity_Type;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activityVal == 0) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
                // The task is cancelled before doInBackground runs, so code is never set and no
                // request goes out.
                cancel(true);
            }
        } else if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
                cancel(true);
            }
        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {// doInBackground (Do the Request)

        SoapObject request = new SoapObject("http://tempuri.org/", "GetMasterData");
        // params[0] is the action code and params[1] the app version; both must be present.
        request.addProperty("action", "" + params[0]);
        request.addProperty("WS_UserName", "YOUR_WS_USERNAME");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        request.addProperty("MobileVersion", "" + params[1]);

        // Keeps the raw code for onPostExecute, which compares it without regard to case.
        code = params[0];

        String Url = "http://survey-portal.example/SF_Webservice.asmx?wsdl";
        if (Utility.showLogs == 0) {
            Log.d(TAG, "Request: " + request.getName());
        }
        return getXMLResult(request, Url, "http://tempuri.org/GetMasterData");
    }

    /**
     * Catches every failure from the call and returns null, printing the stack trace only when
     * Utility.showLogs is 0.
     */
    protected SoapObject getXMLResult(SoapObject request, String url, String soapAction) {
        SoapObject obj = null;
        try {
            obj = getServiceResult(url, soapAction, request);
        } catch (SoapFault e) {
            if (Utility.showLogs == 0) {
                e.printStackTrace();
            }
        } catch (XmlPullParserException e) {
            if (Utility.showLogs == 0) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            if (Utility.showLogs == 0) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            if (Utility.showLogs == 0) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        if (result == null) {
            activity.onError("Getting Data Error");
        } else if (result.hasProperty("GetMasterDataResult")) {
            // Example: params {"D", "2"} sets code to "D", which matches "d" and goes to the
            // district parser. A code other than d or s with a valid body calls neither parser nor
            // onError.
            if (code.equalsIgnoreCase("d")) {
                activity.parsingGetMasterDataRespDistrict(result);
            } else if (code.equalsIgnoreCase("s")) {
                activity.parsingGetMasterDataRespState(result);
            }
        } else {
            activity.onError("Data Error");
        }
    }

    public static SoapObject getServiceResult(String strURL, String strSoapAction, SoapObject strSoapObject) throws XmlPullParserException, IOException {

        SoapObject versionSoap = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;// Specifies Service Type
        envelope.setOutputSoapObject(strSoapObject);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(strURL);
        androidHttpTransport.debug = true;
        // A JVM-wide setting: every later HTTP connection in the process also runs without
        // keep-alive.
        System.setProperty("http.keepAlive", "false");

        try {
            // Start the service
            androidHttpTransport.call(strSoapAction, envelope);
            // Get response
            versionSoap = (SoapObject) envelope.bodyIn;//bodyIn
            StringBuffer buffer = new StringBuffer(versionSoap.toString());
            if (Utility.showLogs == 0) {
                Log.d(TAG, "" + buffer.toString());
            }
        } catch (SoapFault exception) {
            // This clause sits before IOException because ksoap2's SoapFault is one of its
            // subclasses; swapping them would not compile.
            if (Utility.showLogs == 0) {
                Log.e(TAG, "SoapFaultException");
            }
            throw exception;
        } catch (XmlPullParserException exception) {
            if (Utility.showLogs == 0) {
                Log.e(TAG, "XmlPullParserException");
            }
            throw exception;
        } catch (IOException exception) {
            if (Utility.showLogs == 0) {
                Log.e(TAG, "IOException");
            }
            throw exception;
        } catch (Exception exception) {
            if (Utility.showLogs == 0) {
                Log.e(TAG, "HttpResponseException");
            }
            // Reached only by unchecked exceptions, such as a failed SoapObject cast or a null
            // body; they are logged and rethrown.
            throw exception;
        }
        return versionSoap;
    }
}
