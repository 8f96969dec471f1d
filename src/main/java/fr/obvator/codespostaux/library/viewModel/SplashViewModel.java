package fr.obvator.codespostaux.library.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import fr.obvator.codespostaux.library.model.City;

import java.util.ArrayList;

/**
 * What the splash screen keeps across rotation: whether its timer and its request were started
 * and have ended, and the cities loaded (null until a load succeeds). Each end is also told to
 * whichever splash activity observes it now.
 */
public class SplashViewModel extends ViewModel {
    private boolean timerRunning;
    private boolean timerReady;
    private boolean requestRunning;
    private boolean requestEnded;
    private ArrayList<City> listCities;
    private final MutableLiveData<Boolean> ended = new MutableLiveData<>();

    public LiveData<Boolean> getEnded() {
        return ended;
    }

    public boolean isTimerRunning() {
        return timerRunning;
    }

    public void setTimerRunning(boolean timerRunning) {
        this.timerRunning = timerRunning;
    }

    public boolean isTimerReady() {
        return timerReady;
    }

    public void setTimerReady(boolean timerReady) {
        this.timerReady = timerReady;
        ended.setValue(timerReady && requestEnded);
    }

    public boolean isRequestRunning() {
        return requestRunning;
    }

    public void setRequestRunning(boolean requestRunning) {
        this.requestRunning = requestRunning;
    }

    public boolean isRequestEnded() {
        return requestEnded;
    }

    public void setRequestEnded(boolean requestEnded) {
        this.requestEnded = requestEnded;
        ended.setValue(timerReady && requestEnded);
    }

    public ArrayList<City> getListCities() {
        return listCities;
    }

    public void setListCities(ArrayList<City> listCities) {
        this.listCities = listCities;
    }
}
